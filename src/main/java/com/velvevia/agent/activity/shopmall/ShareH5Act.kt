/*
 * Displays the web page named by the "web_url" extra in a WebView and lets the user share it.
 * initView loads the page, feeds loading progress and the page title into the progress bar and
 * title view, and swaps in the empty view when the main frame fails. It also puts a share icon in
 * the title bar. initData stores the title, description and image extras, which the share methods
 * read later. The bottom sheet offers copying a text link, sharing to WeChat friends through the
 * ShareSDK platform API, or sharing to Moments through OnekeyShare. Each share reports its result
 * with a toast.
 */
package com.velvevia.agent.activity.shopmall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.onekeyshare.OnekeyShare
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.velvevia.agent.databinding.ActH5Binding
import com.example.base.utils.AppUtil
import com.example.base.utils.MyLog
import com.example.base.view.StyleToastView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvevia.agent.R
import com.velvevia.agent.activity.BaseAct
import com.mob.MobSDK

class ShareH5Act : BaseAct() {
    private lateinit var mBinding: ActH5Binding
    override fun loadContentView() = ActH5Binding.inflate(layoutInflater).also {
        mBinding = it
    }.root

    /**
     * These are filled from intent extras and can stay null if the launcher omits them; the share
     * calls pass them on unchanged.
     */
    private var web_url: String? = null
    private var title: String? = null
    private var description: String? = null
    private var image: String? = null
    override fun initView(savedInstanceState: Bundle?) {
        web_url = intent.getStringExtra("web_url")
        // The URL extra is required: if it is absent, the !! throws a NullPointerException before
        // any client is set.
        mBinding.webView.loadUrl(web_url!!)
        mBinding.webView.setWebChromeClient(object : WebChromeClient() {

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Only a value of exactly 100 hides the bar, and any lower value shows it again,
                // so a later navigation brings the bar back.
                if (newProgress == 100) {
                    mBinding.progressBar.visibility = View.GONE
                } else {
                    mBinding.progressBar.visibility = View.VISIBLE
                    mBinding.progressBar.progress = newProgress
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // The title bar shows the page's own document title, not the "title" extra used
                // for sharing.
                mBinding.titleView.setTitle(title)
            }
        })

        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return false
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // Only an error of the main frame hides the whole page and shows the empty view.
                if (request.isForMainFrame) {
                    view.visibility = View.GONE
                    mBinding.emptyView.visibility = View.VISIBLE
                }
            }
        }

        val settings = mBinding.webView.getSettings()
        settings.javaScriptEnabled = true
        settings.setSupportZoom(false)
        settings.loadWithOverviewMode = false
        settings.domStorageEnabled = true
        cacheDir.absolutePath
        settings.allowFileAccess = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.useWideViewPort = true
        settings.defaultTextEncodingName = "utf-8"
        settings.loadsImagesAutomatically = true
        settings.userAgentString = "stw_ad"

        // The right-hand icon of the title view opens the share bottom sheet.
        mBinding.titleView.setRightImage({ showShareDialog() }, R.mipmap.icon_share)


    }

    override fun initData() {
        title = intent.getStringExtra("title")
        description = intent.getStringExtra("description")
        image = intent.getStringExtra("image")
    }


    fun showShareDialog() {
        val mCartDialog = BottomSheetDialog(this)
        val v = LayoutInflater.from(this).inflate(R.layout.dialog_share, null)
        mCartDialog.setContentView(v)
        //复制链接
        v.findViewById<View>(R.id.tv_copy).setOnClickListener {
            // The text puts the title in brackets right after the URL, so a URL u and title t give
            // "【代理商】 u[t]" followed by a second line.
            val content = "【代理商】 $web_url[$title]\n点击链接直接打开"
            AppUtil.copyContent(content)
            mCartDialog.dismiss()
        }
        //微信好友
        v.findViewById<View>(R.id.tv_wechat_friends).setOnClickListener {
            // The WeChat package must be installed; if it is not, the sheet stays open and only a
            // toast appears.
            if (AppUtil.isInstallByread("com.tencent.mm")) {
                shareWechat()
                mCartDialog.dismiss()
            } else {
                StyleToastView.showToastShort("未安装微信")
            }
        }
        //微信朋友圈
        v.findViewById<View>(R.id.tv_wechat_friends_circle).setOnClickListener {
            if (AppUtil.isInstallByread("com.tencent.mm")) {
                shareWechatMoments()
                mCartDialog.dismiss()
            } else {
                StyleToastView.showToastShort("未安装微信")
            }
        }
        //取消
        v.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            mCartDialog.dismiss()
        }
        val window = mCartDialog.window

        // This clears the default background of the material bottom sheet container, so the dialog
        // layout's own background shows through.
        window!!.findViewById<View>(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent)
        mCartDialog.show()
    }


    //    分享微信好友
    fun shareWechat() {
        MyLog.e("分享微信好友")
        //1、创建分享参数
        val sp = Platform.ShareParams()
        sp.title = title//分享标题
        sp.text = description // 分享内容
        sp.imageUrl = image //网络图片地址
        sp.url = web_url//分享网站
        // SHARE_WEBPAGE sends the title, text, image and url together as a web page share.
        sp.shareType = Platform.SHARE_WEBPAGE//类型选择
        /*
         * 2、实例化具体平台（微信好友：Wechat.NAME ，朋友圈：WechatMoments.NAME）而这个Name 就是平台对应的常量
         */
        val platform: Platform = ShareSDK.getPlatform(Wechat.NAME)

        //3、设置分享事件回调
        platform.platformActionListener = object : PlatformActionListener {
            override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                //分享成功
                StyleToastView.showToastShort("分享成功了")
            }

            override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                //失败
                StyleToastView.showToastShort("分享失败")
            }

            override fun onCancel(platform: Platform, i: Int) {
                //取消分享
                StyleToastView.showToastShort("分享取消")
            }
        }

        //4、执行分享
        platform.share(sp)
    }


    /**
     * 分享微信朋友圈
     */
    private fun shareWechatMoments() {

        MyLog.d("分享微信朋友圈")

        // Unlike friend sharing, this path sets no description text, only the title, image and
        // URL.
        val oks = OnekeyShare()
        // 分享平台
        oks.setPlatform(WechatMoments.NAME)
        oks.setTitle(title)
        oks.setImageUrl(image)
        oks.setUrl(web_url)
        oks.callback = object : PlatformActionListener {
            override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                StyleToastView.showToastShort("分享成功了")
            }

            override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                StyleToastView.showToastShort("分享失败")
            }

            override fun onCancel(platform: Platform, i: Int) {
                StyleToastView.showToastShort("取消分享")
            }
        }
        // The share UI is shown with the context held by MobSDK rather than with this activity.
        oks.show(MobSDK.getContext())

    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed explicitly when the activity goes away, after the base class's
        // own teardown has run.
        mBinding.webView.destroy()
    }
}
