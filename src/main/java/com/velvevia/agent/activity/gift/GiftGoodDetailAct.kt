/*
 * Shows a gift product's detail screen and takes the user through ordering and paying for it.
 * initData reads the gift id and calls getNetData, whose success result goes to dealData to fill
 * the price, name, image carousel, HTML description, buy count and total. The submit button calls
 * create_order only while order_no is empty; both paths end in showPayTypeDialog, which starts
 * WeChat or Alipay payment. dealPayResult then opens PayResultAct on success or shows a toast on
 * cancel.
 */
package com.velvevia.agent.activity.gift

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LevelListDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.View

import cc.shinichi.library.ImagePreview

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.example.base.utils.ScreenUtils
import com.example.base.view.StyleToastView
import com.velvevia.agent.activity.shopmall.PayAct
import com.velvevia.agent.activity.shopmall.PayResultAct
import com.velvevia.agent.bean.gift.GiftGoodDetailResult
import com.velvevia.agent.bean.shopmall.CreateOrderResult
import com.velvevia.agent.databinding.ActGiftGoodDetailBinding
import com.velvevia.agent.dialog.PayTypeDialog1
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener

class GiftGoodDetailAct : PayAct() {
    /**
     * Set in initData and sent as gift_id by both requests; a missing "id" extra makes it 0.
     */
    var id: Int? = null
    private lateinit var mBinding: ActGiftGoodDetailBinding
    override fun loadContentView(): View {
        mBinding = ActGiftGoodDetailBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Reusing a stored order number means a retry after a cancelled payment goes straight to
        // the pay-type dialog and does not create a second order.
        mBinding.btSubmit.setOnClickListener {
            if (TextUtils.isEmpty(order_no)) {
                create_order()
            } else {
                showPayTypeDialog()
            }
        }
    }

    override fun initData() {
        id = intent.getIntExtra("id", 0)
        showLoadingDialog()
        getNetData()
    }

    //GIFT_DETAILS
    fun getNetData() {
        val map = mapOf(Pair("gift_id", id))
        RetrofitCreator.requestData(
            RetrofitCreator.createApi()
                .gift_details(RetrofitCreator.getRequestBody(map)),
            object : ResponseCallback<GiftGoodDetailResult>() {
                override fun onSuccess(result: GiftGoodDetailResult?) {
                    dismissLoadingDialog()
                    // Result and its data are forced non-null, so a success with an empty body
                    // throws.
                    dealData(result!!.data)
                }

                override fun onFail(code: Int, msg: String) {
                    dismissLoadingDialog()
                    StyleToastView.showToastShort(msg)
                }
            })
    }

    /**
     * 处理数据
     */
    fun dealData(data: GiftGoodDetailResult.Data?) {
        mBinding.apply {
            pvSellPrice.setPrice(data!!.gift_price)
            tvGoodName.text = data.goods_name
            // Slider must be non-null; each slide URL is loaded into its holder's image view by
            // Glide.
            banner.setAdapter(object : BannerImageAdapter<String?>(data.slider!!) {
                override fun onBindView(
                    holder: BannerImageHolder?,
                    data: String?,
                    position: Int,
                    size: Int
                ) {
                    Glide.with(this@GiftGoodDetailAct).load(data).into(holder!!.imageView)
                }
            })
            // Tapping a slide opens a full-screen preview at the tapped index over the same URL
            // list, with the download button hidden.
            banner.addBannerLifecycleObserver(this@GiftGoodDetailAct)
                .setOnBannerListener { _, position ->
                    ImagePreview.getInstance()
                        .setContext(this@GiftGoodDetailAct)
                        .setIndex(position)
                        .setImageList(data.slider!! as MutableList<String>)
                        .setShowDownButton(false)
                        .start()
                }
                .addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageSelected(position: Int) {
                        // The indicator is 1-based: position 0 of 3 slides shows "1/3".
                        rtvPage.text = "${position + 1}/${data.slider!!.size}"
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                }).isAutoLoop(false)
            // Set before any page change so the indicator starts at the first slide.
            rtvPage.text = "1/${data.slider!!.size}"
            rtvPage.visibility = View.VISIBLE
            // The description is rendered only on API 24 and above; on older devices tvPicture is
            // left unchanged. Paragraph and list separators become single line breaks in compact
            // mode, and images come from imageGetter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val html: Spanned = Html.fromHtml(
                    data.content,
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                            or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                            or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                            or Html.FROM_HTML_MODE_COMPACT,
                    imageGetter,
                    null
                )
                tvPicture.text = html
            }
            // The tvGoodOut label shows only when status equals 0.
            tvGoodOut.visibility = if (data.status != 0) View.GONE else View.VISIBLE
            // For example, gift_count 2 gives "购买2件".
            tvBuyNum.text = "购买${data.gift_count}件"
            // This text is later read back as the amount shown in the pay dialog.
            tvPayPrice.text = data.gift_total
        }
    }


    fun create_order() {
        val map = mapOf(Pair("gift_id", id))
        RetrofitCreator.requestData(
            RetrofitCreator.createApi()
                .gift_create_order(RetrofitCreator.getRequestBody(map)),
            object : ResponseCallback<CreateOrderResult>() {
                override fun onSuccess(result: CreateOrderResult?) {
                    dismissLoadingDialog()
                    // Storing the number makes later submits skip order creation, and
                    // dealPayResult forwards it.
                    order_no = result!!.data!!.order_no
                    showPayTypeDialog()
                }

                override fun onFail(code: Int, msg: String) {
                    dismissLoadingDialog()
                    StyleToastView.showToastShort(msg)
                }

            })
    }

    /**
     * Returns an empty LevelListDrawable at once; Glide fills it in asynchronously, after
     * Html.fromHtml has already placed it in the text.
     */
    var imageGetter = Html.ImageGetter { source ->
        val drawable = LevelListDrawable()
        Glide.with(this)
            .asBitmap()
            .load(source)
            .into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    val bitmapDrawable = BitmapDrawable(resource)
                    drawable.addLevel(1, 1, bitmapDrawable)
                    val screenWidth = ScreenUtils.getScreenWidth(this@GiftGoodDetailAct)
                    // Keeps the aspect ratio at screen width: an 800x400 bitmap on a 1080-wide
                    // screen gets height 1080*400/800 = 540.
                    val screenHeight: Int = resource.height * screenWidth / resource.width
                    drawable.setBounds(0, 0, screenWidth, screenHeight)
                    // Level 1 selects the bitmap added above; at the default level 0 no layer
                    // matches and nothing draws.
                    drawable.level = 1
                    //必须调用 不然就显示不了
                    mBinding.tvPicture.invalidate()
                    // Assigning the text again makes the TextView lay out its spans with the new
                    // drawable bounds.
                    mBinding.tvPicture.text = mBinding.tvPicture.text
                }
            })
        drawable
    }

    fun showPayTypeDialog() {
        // The amount passed is whatever tvPayPrice currently displays.
        val dialog = PayTypeDialog1(this, mBinding.tvPayPrice.text.toString())
        dialog.setOkLisenter(object : PayTypeDialog1.onOkLisenter {
            override fun OK(type: Int) {
                // Type 0 starts WeChat payment and 1 starts Alipay; any other value does nothing.
                when (type) {
                    0 -> {
                        pre_wechat_pay()
                    }
                    1 -> {
                        pre_ali_pay()
                    }
                }
            }
        })
        dialog.show()
    }

    override fun dealPayResult(isSuccess: Boolean) {
        if (isSuccess) {
            // Replaces the activity's intent property with the new Intent, which carries the
            // result flag and order number.
            intent = Intent(this, PayResultAct::class.java)
            intent.putExtra("result", isSuccess)
            intent.putExtra("order_no", order_no)
            startActivity(intent)
            this.finish()
        } else {
            // On cancel the order number is kept, so the next submit reopens the pay dialog.
            StyleToastView.showToastShort("取消支付")
        }
    }


}
