/*
 * Shows the web page whose address arrives in the web_url intent extra inside a WebView, with a
 * progress bar and a title bar that follow the page. BaseAct.onCreate calls loadContentView first,
 * which creates mBinding, and then initView, which loads the URL and installs the chrome client,
 * the view client and the settings. The title bar's left button opens LaunchAct and closes this
 * screen, and onDestroy releases the WebView.
 */
package com.velvevia.agent.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.example.base.utils.MyLog
import com.velvevia.agent.LaunchAct
import com.velvevia.agent.databinding.ActH5Binding

class AppH5Act : BaseAct() {

    private lateinit var mBinding: ActH5Binding

    override fun loadContentView(): View? {
        mBinding = ActH5Binding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {

        val webUrl = intent.getStringExtra("web_url")
        MyLog.d("web_url:$webUrl")

        // The extra must be present: the !! throws a NullPointerException when the intent has no
        // web_url.
        mBinding.webView.loadUrl(webUrl!!)
        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // At 100 the bar is hidden; any other value, say 40, keeps the bar visible and
                // sets its progress to 40.
                if (newProgress == 100) {
                    mBinding.progressBar.visibility = View.GONE
                } else {
                    mBinding.progressBar.visibility = View.VISIBLE
                    mBinding.progressBar.progress = newProgress
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // The page's document title replaces the title bar text each time the WebView
                // reports one.
                mBinding.titleView.setTitle(title)
            }
        }

        mBinding.webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return false
            }

            // On a main-frame load error the web view is hidden and the empty view is shown.
            // Nothing here switches them back after a later successful load.
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // Errors for sub-resources such as images or scripts return here and leave the
                // page visible.
                if (!request.isForMainFrame) return
                view.visibility = View.GONE
                mBinding.emptyView.visibility = View.VISIBLE
            }
        }

        val settings: WebSettings = mBinding.webView.settings
        //允许使用javascript
        settings.javaScriptEnabled = true
        settings.setSupportZoom(false)
        settings.loadWithOverviewMode = false
        settings.domStorageEnabled = true
        cacheDir.absolutePath
        settings.allowFileAccess = true

        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        settings.useWideViewPort = true

        //设置字符编码
        settings.defaultTextEncodingName = "utf-8"

        settings.loadsImagesAutomatically = true
        // Replaces the whole default user agent string, so servers receive only this value.
        settings.userAgentString = "stw_ad"

        mBinding.titleView.setLeftTextBtn {
            // Reassigns this activity's own intent property before starting LaunchAct with it.
            intent = Intent(this@AppH5Act, LaunchAct::class.java)
            startActivity(intent)
            finish()
        }
    }

    override fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.webView.destroy()
    }
}
