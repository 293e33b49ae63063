/*
 * Shows a web page whose address arrives in the launching intent's web_url extra. It has a
 * progress bar, a title bar that mirrors the page title, and an empty view shown when the main
 * page fails to load. The WebView runs with JavaScript, DOM storage, file access, mixed content
 * compatibility and a fixed user agent string, and is destroyed with the activity.
 */
package com.example.base.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.example.base.databinding.ActH5Binding
import com.example.base.utils.MyLog

class H5Act : CommonBaseActivity() {

    lateinit var mBinding: ActH5Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActH5Binding.inflate(layoutInflater)
        setContentView(mBinding.root)

        val url = intent.getStringExtra("web_url")
        MyLog.d("web_url:$url")

        // A missing web_url extra makes the !! throw, so the activity fails in onCreate.
        mBinding.webView.loadUrl(url!!)
        mBinding.webView.webChromeClient = object :WebChromeClient(){

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // At 100 the bar is hidden; any lower value shows it again and sets its progress.
                if (newProgress==100){
                    mBinding.progressBar.visibility = View.GONE
                }else{
                    mBinding.progressBar.visibility = View.VISIBLE
                    mBinding.progressBar.progress = newProgress
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                mBinding.titleView.setTitle(title)
            }
        }
        // The left title button simply closes this screen.
        mBinding.titleView.setLeftTextBtn{finish()}

        mBinding.webView.webViewClient = object :WebViewClient(){
            // Links are loaded in this same WebView instead of being handed to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return false
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // Only a failure of the main page swaps in the empty view; failed images or
                // scripts leave the page visible.
                if (request.isForMainFrame) {
                    view.visibility = View.GONE
                    mBinding.emptyView.visibility = View.VISIBLE
                }

            }
        }

        val settings = mBinding.webView.settings
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        settings.javaScriptEnabled = true
        settings.setSupportZoom(false)//放大
        settings.loadWithOverviewMode = false
        //开启本地dom存储
        settings.domStorageEnabled = true
        val appCacheDir = cacheDir.absolutePath
        settings.allowFileAccess = true // 可以读取文件
        //设置页面是否可以混合http和https的内容
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.useWideViewPort = true // 打开页面时， 自适应屏幕

        //设置web页面的字符编码
        settings.defaultTextEncodingName = "utf-8"
        settings.loadsImagesAutomatically = true

        // The whole user agent is replaced by this fixed string rather than appended to the
        // default.
        settings.userAgentString = "stw_ad"

    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed after super.onDestroy, when the activity is finishing.
        mBinding.webView.destroy()
    }
}
