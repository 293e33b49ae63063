/*
 * Turns a list of poster backgrounds and an invite code into shareable posters inside a bottom
 * dialog. A worker thread encodes the code as a QR bitmap, loads every background through Glide
 * and then posts message 1 to the handler. The handler fills the banner on the main thread. Each
 * page is composed the first time the banner asks for its image and is cached in map by page
 * index. The save and share buttons read that cache for the current page, so a page cannot be
 * saved or shared until it has been shown once.
 */
package com.velvevia.agent.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.onekeyshare.OnekeyShare
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.bumptech.glide.Glide
import com.example.base.R
import com.example.base.utils.MyLog
import com.example.base.utils.PictureUtil
import com.example.base.view.StyleToastView
import com.velvevia.agent.MyApplication
import com.velvevia.agent.bean.user.PosterBean
import com.velvevia.agent.bean.user.ShareBannerInfo
import com.velvevia.agent.databinding.DialogInvitePosterBinding
import com.velvevia.agent.view.PosterView
import com.mob.MobSDK
import com.stx.xhb.androidx.entity.BaseBannerInfo
import com.stx.xhb.androidx.transformers.Transformer

//邀请海报
class InvitePosterDialog(context:Context,  mlist: List<PosterBean>,  code: String) : Dialog(context, R.style.BottomDialog) {
    private lateinit var mBinding:DialogInvitePosterBinding
    var position=0
    var mContext: Context? = null
    /**
     * Encoded once from code at 180 pixels and drawn onto every composed poster.
     */
    private var qr: Bitmap? = null
    /**
     * Kept in the same order as mlist, so index i here matches banner page i.
     */
    private val bgList = ArrayList<Bitmap>()
    /**
     * Button clicks set this from map just before saving or sharing, and the banner callback also
     * overwrites it while composing.
     */
    private var bitmap: Bitmap? = null
    var mlist: ArrayList<PosterBean> = mlist as ArrayList<PosterBean>
    var code: String? = code
    init {
        mContext = context
    }
    //初始化Banner数据
    val list = ArrayList<BaseBannerInfo>()
    /**
     * Keyed by banner page index and filled only inside the banner's loadImage callback.
     */
    var map = HashMap<Int, Bitmap>()//存储合成后的海报图片
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogInvitePosterBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setDialogWindowAttr()
        initView()
    }


    /**
     * With setCancelable(false) the back key does not close the dialog, so it closes only through
     * tvCancel or after a save or share result.
     */
    fun setDialogWindowAttr() {
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        setCancelable(false)
    }

    fun initView() {
        // Glide's submit().get() blocks until each image is ready, so this runs off the main
        // thread; list and bgList are read only after message 1 arrives.
        Thread {
            try {
                qr = QRCodeEncoder.syncEncodeQRCode(code, 180)
                for (i in mlist.indices){
                    val model = ShareBannerInfo()
                    model.imgUrl = mlist[i].img
                    list.add(model)
                    val bitmap = Glide.with(mContext!!).asBitmap().load(mlist[i].img).submit().get()
                    bgList.add(bitmap)
                }
                // If the QR encoding or any image load throws, this is never sent, the banner
                // stays empty and every button shows its failure toast.
                handler.sendEmptyMessage(1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
        mBinding.tvSave.setOnClickListener {
            // Null when the current page has not been composed yet.
            bitmap = map[mBinding.xbanner.bannerCurrentItem]
            if(bitmap==null){
                StyleToastView.showToastShort("生成海报失败，无法保存")
            }else{
                PictureUtil.saveBitmap(mContext!!,bitmap!!)
               dismiss()
            }
        }
        //分享微信好友
        mBinding.tvWechat.setOnClickListener {
            bitmap = map[mBinding.xbanner.bannerCurrentItem]
            if(bitmap==null){
                StyleToastView.showToastShort("生成海报失败，无法分享")
            }else{
                shareWechat()
            }
        }
        //分享微信朋友圈
        mBinding.tvWeChatFriends.setOnClickListener {
            bitmap = map[mBinding.xbanner.bannerCurrentItem]
            if(bitmap==null){
                StyleToastView.showToastShort("生成海报失败，无法分享")
            }else{
                shareWechatMoments()
            }
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }
    //分享微信好友
    fun shareWechat() {
        MyLog.e("分享微信好友")
        val sp = Platform.ShareParams()
        sp.shareType = Platform.SHARE_IMAGE
        sp.setImageData(bitmap)
        val p = ShareSDK.getPlatform(Wechat.NAME)
        // Every outcome closes the dialog, whether sharing worked, failed or was cancelled.
        p.platformActionListener = object : PlatformActionListener {
            override fun onComplete(
                platform: Platform,
                i: Int,
                hashMap: HashMap<String, Any>
            ) {
                dismiss()
                StyleToastView.showToastShort("分享成功了")
            }

            override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                dismiss()
                StyleToastView.showToastShort("分享失败")
            }

            override fun onCancel(platform: Platform, i: Int) {
                dismiss()
                StyleToastView.showToastShort("分享取消")
            }
        }
        p.share(sp)
    }
    //分享微信朋友圈
    fun shareWechatMoments() {
        MyLog.d("分享微信朋友圈")
        // Goes through the one-key share UI with the Moments platform preset, instead of calling
        // the platform directly as shareWechat does.
        val oks = OnekeyShare()
        oks.setPlatform(WechatMoments.NAME)
        oks.setImageData(bitmap)

        oks.callback = object : PlatformActionListener {
            override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                dismiss()
                StyleToastView.showToastShort("分享成功了")
            }


            override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                dismiss()
                StyleToastView.showToastShort("分享失败")
            }


            override fun onCancel(platform: Platform, i: Int) {
                dismiss()
                StyleToastView.showToastShort("取消分享")
            }
        }
        oks.show(MobSDK.getContext())
    }

    /**
     * Bound to the looper of the thread that constructs the dialog; myLooper()!! throws if that
     * thread has none, and handleMessage touches views.
     */
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler(Looper.myLooper()!!) {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    mBinding.xbanner.setPageTransformer(Transformer.Scale)
                    mBinding.xbanner.setBannerData(list)
                    mBinding.xbanner.setAllowUserScrollable(list.size>1)
                    // Until map holds as many entries as list, each request composes a fresh
                    // poster, even for a cached page. With three posters, after pages 0 and 1 map
                    // has 2 entries, so returning to page 0 rebuilds it; once page 2 is shown,
                    // later requests reuse map.
                    mBinding.xbanner.loadImage { banner, o, view, position ->
                        if(map.size>=list.size){
                            Glide.with(mContext!!).load(map[position]).placeholder(R.mipmap.icon_good_default).error(R.mipmap.icon_good_default).into(view as ImageView)
                        }else{
                            val posterView = PosterView(mContext!!)
                            // Needs userInfoBean to be set already, or this throws.
                            posterView.setBgBitmap(bgList[position],qr,MyApplication.userInfoBean!!.nick_name)
                            bitmap = posterView.loadBitmapFromView()
                            Glide.with(mContext!!).load(bitmap).placeholder(R.mipmap.icon_good_default).error(R.mipmap.icon_good_default).into(view as ImageView)
                            map[position] = bitmap!!

                        }
                    }
                }
                else -> {}
            }
        }
    }
}
