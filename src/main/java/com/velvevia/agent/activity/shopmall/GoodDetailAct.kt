package com.velvevia.agent.activity.shopmall

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LevelListDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import cc.shinichi.library.ImagePreview
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.example.base.utils.ScreenUtils
import com.example.base.view.StyleToastView
import com.velvevia.agent.R
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.activity.user.LevelStateAct
import com.velvevia.agent.activity.user.ServiceAct
import com.velvevia.agent.bean.shopmall.GoodCartNumberResult
import com.velvevia.agent.bean.shopmall.GoodDetailResult
import com.velvevia.agent.databinding.ActGoodDetailBinding
import com.velvevia.agent.dialog.SpecificationDialog
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener

/**
 * Screen that shows one goods item by its goods_code and lets the user add it to the cart or buy
 * it through SpecificationDialog, with a cart-count badge kept up to date.
 */
class GoodDetailAct :BaseAct(){

    /**
     * Assigned in loadContentView, which the base class must call before initView and initData
     * touch any view.
     */
    lateinit var mBinding:ActGoodDetailBinding
    /**
     * Read from the intent extra in initData; if the extra is absent it stays null and is still
     * sent in the detail request map.
     */
    var goods_code:String? = null
    /**
     * Null until the detail request succeeds; both purchase buttons ignore taps while it is null.
     */
    var data:GoodDetailResult.Data? = null

    override fun loadContentView(): View {
        mBinding = ActGoodDetailBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        /**
         * 软键盘弹出时平移窗口
         */
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //升级提示
        mBinding.llLevelHint.setOnClickListener {
            startActivity(Intent(this,LevelStateAct::class.java))
        }
        //客服
        mBinding.tvService.setOnClickListener {
            startActivity(Intent(this,ServiceAct::class.java))
        }
        //购物车
        mBinding.flGoodcart.setOnClickListener {
            startActivity(Intent(this,GoodCartAct::class.java))
        }
        //加入 添加到购物车
        mBinding.rtvAddGoodcart.setOnClickListener {
            // Status 0 is the state in which dealData shows tvGoodOut, so no dialog opens for it.
            if (data == null || data!!.status==0) return@setOnClickListener
            // The third argument is 1 here and 2 for the buy button; only this path refreshes the
            // cart badge when the dialog reports OK.
            val dialog =SpecificationDialog(this,data,1)
            dialog.setOkLisenter(object :SpecificationDialog.onOkLisenter{
                override fun OK() {
                    getGoodCartAmount()
                }

            })
            dialog.show()
        }
        //兑换 立即购买
        mBinding.rtvSubmit.setOnClickListener {
            if (data == null || data!!.status==0)return@setOnClickListener
            SpecificationDialog(this,data,2).show()
        }

    }

    override fun initData() {

        goods_code = intent.getStringExtra("goods_code")
        // One loading dialog covers two parallel requests; whichever callback arrives first
        // dismisses it.
        showLoadingDialog()
        getNetData()
        getGoodCartAmount()

    }

    fun getNetData(){
        val map = mapOf("goods_code" to goods_code)
        // The non-null assertions mean a null call or a null result throws instead of reaching
        // onFail.
        RetrofitCreator.requestData(RetrofitCreator.createApi().get_goods_detail(RetrofitCreator.getRequestBody(map))!!,object :ResponseCallback<GoodDetailResult>(){
            override fun onSuccess(result: GoodDetailResult?) {
                dismissLoadingDialog()
               dealData(result!!.data)
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }

        })
    }

    /**
     * Runs once per successful detail response and fills every view from the same Data object,
     * then keeps it for the button handlers.
     */
    fun dealData(data: GoodDetailResult.Data?) {

        this.data = data

        // Throws if the response carried no data.
        mBinding.pvSellPrice.setPrice(data!!.price_sale)
        mBinding.tvOriginPrice.setText("¥"+data.price_market)
        // Draws the market price struck through; assignment replaces the paint's existing flags
        // with this one.
        mBinding.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        mBinding.tvGoodName.setText(data.goods_name)
        // The slider list must be non-null. Inside onBindView the parameter named data is the
        // image URL for that page, not the goods Data.
        mBinding.banner.setAdapter(object : BannerImageAdapter<String>(data.slider!!) {
            override fun onBindView(
                holder: BannerImageHolder?,
                data: String?,
                position: Int,
                size: Int
            ) {
                Glide.with(this@GoodDetailAct)
                    .load(data)
                    .into(holder!!.imageView)
            }
        })
            .addBannerLifecycleObserver(this)
            .setOnBannerListener { _, position ->
                ImagePreview.getInstance()
                    .setContext(this)
                    .setIndex(position)
                    .setImageList(data.slider!! as MutableList<String>)
                    .setShowDownButton(false)
                    .start()
            }
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Positions are zero-based, so with 5 slides page index 2 shows "3/5".
                    mBinding.rtvPage.setText((position+1).toString()+"/${data.slider!!.size}")

                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
            .isAutoLoop(false)

        // Sets the label for the first page, because onPageSelected only fires on later page
        // changes.
        mBinding.rtvPage.setText("1/${data.slider!!.size}")
        mBinding.rtvPage.visibility =View.VISIBLE

        mBinding.tvLevelHint.setText(data.hint)
        // The level hint row is shown only when hint is non-empty.
        mBinding.llLevelHint.visibility = if (TextUtils.isEmpty(data.hint)) View.GONE else View.VISIBLE

        /**
         * 显示图文详情
         */
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            // Below Android N the rich content is never set. Html.fromHtml calls imageGetter once
            // for each img tag in content.
            mBinding.tvPicture.setText(Html.fromHtml(data.content, Html.FROM_HTML_MODE_COMPACT, imageGetter, null))
        }
        /**
         * 缺货处理
         */
        mBinding.tvGoodOut.visibility = if (data.status==0) View.VISIBLE else View.GONE
        // Status 1 picks the normal icons; any other status picks the alternate ones.
        mBinding.rtvAddGoodcart.setImageResource(if (data.status==1) R.mipmap.icon_32 else R.mipmap.icon_32_)
        mBinding.rtvSubmit.setImageResource(if (data.status==1) R.mipmap.icon_33 else R.mipmap.icon_33_)

    }

    /**
     * Runs at start-up and again after the add-to-cart dialog reports OK.
     */
    fun getGoodCartAmount(){
        RetrofitCreator.requestData(RetrofitCreator.createApi().get_cart_num()!!,object :ResponseCallback<GoodCartNumberResult>(){
            override fun onSuccess(result: GoodCartNumberResult?) {
                dismissLoadingDialog()
                mBinding.rtvGoodcartAmount.setText(result!!.data!!.mall_cart_count.toString())
                // The badge is hidden when the count is 0 or less.
                mBinding.rtvGoodcartAmount.visibility = if (result.data!!.mall_cart_count>0) View.VISIBLE else View.GONE
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }

        })
    }


    /**
     * 显示图片
     */
    var imageGetter:Html.ImageGetter = Html.ImageGetter { source ->
        // 创建一个levellistdrawable
        val drawable = LevelListDrawable()
        // The load is asynchronous, so the drawable keeps zero bounds and draws nothing until
        // onResourceReady runs.
        Glide.with(this)
            .asBitmap()
            .load(source)
            .into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    dtransition: Transition<in Bitmap?>?
                ) {
                    // 放入到drawable==================================================
                    val d1 = BitmapDrawable(resource)
                    // The bitmap is registered for level 1 only. It becomes visible once the
                    // drawable's level is set to 1 below.
                    drawable.addLevel(1, 1, d1)
                    // 计算图片大小===================
                    val screenWidthInPx = ScreenUtils.getScreenWidth(this@GoodDetailAct)

                    val width = screenWidthInPx
                    // The image is scaled to screen width with its aspect ratio kept. For an
                    // 800×400 image on a 1080 px screen, the height is 400*1080/800 = 540. The
                    // multiplication comes before the integer division.
                    val height = resource.height * screenWidthInPx / resource.width

                    drawable.setBounds(0, 0, width, height)
                    drawable.level = 1
                    // 要求重绘====================
                    mBinding.tvPicture.invalidate()
                    // Setting the same text again makes the TextView lay out and measure the span
                    // anew, so the new bounds take effect.
                    mBinding.tvPicture.text = mBinding.tvPicture.text
                }
            })
        // Returned before loading finishes. The async callback then updates this same instance.
        return@ImageGetter drawable
    }


}
