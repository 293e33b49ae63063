/*
 * Shows one cloud product's detail and lets the user add it to the cart or buy it now. On start,
 * initData reads the goods code from the launching intent and fires two independent requests: one
 * for the product detail, handled by dealData, and one for the cart count. dealData fills the
 * price, name and image banner, then renders the HTML description through imageGetter, which loads
 * inline pictures asynchronously. The `data` field it stores is what both specification dialogs
 * receive. The add-to-cart dialog refreshes the cart badge once confirmed.
 */
package com.velvevia.agent.activity.cloud

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LevelListDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import cc.shinichi.library.ImagePreview
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.example.base.utils.ScreenUtils
import com.example.base.view.StyleToastView
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.activity.shopmall.GoodCartAct
import com.velvevia.agent.bean.shopmall.GoodCartNumberResult
import com.velvevia.agent.bean.shopmall.GoodDetailResult
import com.velvevia.agent.databinding.ActCloudGoodDetailBinding
import com.velvevia.agent.dialog.SpecificationDialog2
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener

/**
 * 商品详情
 */
class CloudGoodDetailAct:BaseAct() {

    /**
     * Taken from the "goods_code" intent extra in initData and sent as the only field of the
     * detail request.
     */
    var goods_code:String? = null
    /**
     * Last detail loaded by dealData; stays null until that request succeeds, and is handed as-is
     * to both dialogs.
     */
    var data: GoodDetailResult.Data?=null

    private lateinit var mBinding: ActCloudGoodDetailBinding
    override fun loadContentView(): View {
        mBinding = ActCloudGoodDetailBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.flGoodcart.setOnClickListener {
            val intent = Intent(this@CloudGoodDetailAct, GoodCartAct::class.java)
            intent.putExtra("type", 1)
            startActivity(intent)

        }
        // The add-to-cart dialog is built with mode 1; its OK callback re-queries the cart count
        // so the badge follows the change.
        mBinding.rtvAddGoodcart.setOnClickListener {
            //加入购物车
            val dialog = SpecificationDialog2(this@CloudGoodDetailAct, data,1)
            dialog.setOkLisenter(object : SpecificationDialog2.onOkLisenter {
                override fun OK() {
                    getGoodCartAmount()
                }

            })
            dialog.show()
        }
        // The buy-now dialog uses mode 2 and registers no callback, so the cart badge is left
        // untouched.
        mBinding.rtvSubmit.setOnClickListener {
            //立即购买
            val dialog = SpecificationDialog2(this@CloudGoodDetailAct, data,2)
            dialog.show()
        }
    }

    override fun initData() {
        goods_code = intent.getStringExtra("goods_code")

        // One loading dialog covers both requests, and each callback dismisses it. It therefore
        // closes as soon as whichever request finishes first returns.
        showLoadingDialog()
        getNetData()
        getGoodCartAmount()

    }

    fun getNetData(){
        val map = mapOf("goods_code" to goods_code)
        RetrofitCreator.requestData(
            RetrofitCreator.createApi().get_cloud_goods_detail(RetrofitCreator.getRequestBody(map))!!,
            object :ResponseCallback<GoodDetailResult>(){
                override fun onSuccess(result: GoodDetailResult?) {
                    dismissLoadingDialog()
                    dealData(result!!.data)
                }

                override fun onFail(code: Int, msg: String) {
                    dismissLoadingDialog()
                    StyleToastView.showToastShort(msg)
                }

            }
        )
    }

    /**
     * Expects a non-null detail with a non-null slider list, because every field is read through
     * `!!`.
     */
    fun dealData(data: GoodDetailResult.Data?){
        this.data = data
        mBinding.pvSellPrice.setPrice(data!!.price_sale)

        mBinding.tvOriginPrice.text = "¥${data.price_market}"
        mBinding.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG   //删除线

        mBinding.tvGoodName.text = data.goods_name


        //商品轮播图
        mBinding.banner.setAdapter(object : BannerImageAdapter<String>(data.slider!!) {
            override fun onBindView(
                holder: BannerImageHolder?,
                data: String?,
                position: Int,
                size: Int
            ) {
                // Inside this override, `data` is the banner item's image URL, not the product
                // detail it shadows.
                Glide.with(this@CloudGoodDetailAct).load(data).into(holder!!.imageView)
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
                        // Banner positions start at 0, so position 2 in a five-image slider shows
                        // "3/5".
                        val currentIndex = position + 1
                        mBinding.rtvPage.text = "$currentIndex/${data.slider!!.size}"
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }

                })
                .isAutoLoop(false)
        // Sets the counter before any page-change callback runs, so it reads "1/N" from the start.
        mBinding.rtvPage.text= "1/${data.slider!!.size}"
        mBinding.rtvPage.visibility = View.VISIBLE
        // Only the API 24+ branch renders the description, using compact HTML mode and imageGetter
        // for its img tags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBinding.tvPicture.text = Html.fromHtml(data.content,
                Html.FROM_HTML_MODE_COMPACT,imageGetter,null)
        }

    }

    /**
     * Assigned in init so it exists before dealData first uses it. Glide.with(this) inside the
     * lambda only runs later, when the HTML is parsed.
     */
    var imageGetter:Html.ImageGetter
    init {
        // Html.fromHtml calls this once per image source and needs a drawable back straight away.
        // It gets an empty LevelListDrawable that is filled in once Glide finishes.
        imageGetter = Html.ImageGetter{ source ->
            val drawable = LevelListDrawable()
            Glide.with(this)
                .asBitmap()
                .load(source)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val bitmapDrawable = BitmapDrawable(resource)
                        // The bitmap only becomes visible once the level is switched to 1 further
                        // down.
                        drawable.addLevel(1, 1, bitmapDrawable)
                        val screenWidth = ScreenUtils.getScreenWidth(this@CloudGoodDetailAct)
                        // Scales to screen width and keeps the aspect ratio. With a 1080-pixel
                        // screen and an 800x600 image, the height is 1080*600/800 = 810.
                        // Multiplying first keeps integer division from losing precision.
                        val ratio = screenWidth*resource.height/resource.width
                        drawable.setBounds(0, 0, screenWidth, ratio)
                        drawable.level = 1
                        //此处必须刷新TextView
                        mBinding.tvPicture.invalidate()
                        // Assigning the text again makes the TextView lay out its spans anew, so
                        // the drawable's new bounds and level take effect.
                        mBinding.tvPicture.text = mBinding.tvPicture.text
                    }
                })
            drawable
        }
    }

    /**
     * Also called again after each confirmed add-to-cart.
     */
    fun getGoodCartAmount(){
        RetrofitCreator.requestData(
            RetrofitCreator.createApi().get_cart_num()!!,
            object :ResponseCallback<GoodCartNumberResult>(){
                override fun onSuccess(result: GoodCartNumberResult?) {
                    dismissLoadingDialog()
                    mBinding.rtvGoodcartAmount.text = "${result!!.data!!.cloud_cart_count}"
                    // The badge always shows the count, but it is hidden when the count is zero or
                    // less.
                    mBinding.rtvGoodcartAmount.visibility = if (result.data!!.cloud_cart_count>0) View.VISIBLE else View.GONE
                }

                override fun onFail(code: Int, msg: String) {
                    dismissLoadingDialog()
                    StyleToastView.showToastShort(msg)
                }

            }
        )
    }

}
