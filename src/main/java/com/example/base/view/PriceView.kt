/*
 * A price widget that inflates ViewPriceBinding into itself and, when built from XML, styles its
 * labels from the priceView attributes: a leading text, a currency symbol, the amount, a
 * struck-through text and a trailing description. The XML constructor must call init before
 * setViewAttrs, because styling writes into the binding's views. The code-only constructor skips
 * styling and keeps the layout's own defaults. After construction, callers change the amount
 * through price or setPrice and the leading text through setLeftText.
 */
package com.example.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.example.base.R
import com.example.base.databinding.ViewPriceBinding
import com.example.base.utils.ScreenUtils

/**
 * @Description 价格样式view
 **/
class PriceView : LinearLayoutCompat {
    /**
     * Set only by init, which each constructor runs first, so every later member can read it.
     */
    private lateinit var mBinding: ViewPriceBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
        setViewAttrs(context, attrs)
    }

    private fun init() {
        mBinding = ViewPriceBinding.inflate(LayoutInflater.from(context))
        addView(mBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    @SuppressLint("ResourceAsColor")
    private fun setViewAttrs(mContext: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.priceView)
        //前置文本1
        val str = typedArray.getString(R.styleable.priceView_text_front)
        // Sizes are read in pixels, with sp defaults converted by ScreenUtils.sp2px.
        // setTextSize(Float) takes sp, so each size goes back through px2sp before it is applied.
        val strSize = typedArray.getDimensionPixelSize(R.styleable.priceView_text_front_size, ScreenUtils.sp2px(context, 14f))
        val strColor = typedArray.getColor(R.styleable.priceView_text_front_color, context.resources.getColor(R.color.color999999))
        //价格单位
        val priceSymbolSize = typedArray.getDimensionPixelSize(R.styleable.priceView_price_symbol, ScreenUtils.sp2px(context, 10f))
        val yuanSize = typedArray.getDimensionPixelSize(R.styleable.priceView_text_yuan, ScreenUtils.sp2px(context, 16f))
        // One colour is shared by the currency symbol and the amount, so the two always match.
        val textColor = typedArray.getColor(R.styleable.priceView_text_color, context.resources.getColor(R.color.red))

        //文本2 中划线文本
        val textline = typedArray.getString(R.styleable.priceView_text_line)
        val textlineColor = typedArray.getColor(R.styleable.priceView_text_line_color, context.resources.getColor(R.color.red))

        //文本3
        val texts = typedArray.getString(R.styleable.priceView_text_desc)
        val textSize = typedArray.getDimensionPixelSize(R.styleable.priceView_text_desc_size, ScreenUtils.sp2px(context, 14f))
        val textColors = typedArray.getColor(R.styleable.priceView_text_desc_color, context.resources.getColor(R.color.color999999))
        // Typeface.BOLD is 1, so when text_style is absent the default of 1 leaves the price
        // unbolded. Only an explicit 0 reaches the fake-bold branch below.
        val typeFace = typedArray.getInt(R.styleable.priceView_text_style, Typeface.BOLD)
        // All values have been read into locals, so the array is recycled before any view is
        // touched.
        typedArray.recycle()

        mBinding.tvDescFront.text = str
        mBinding.tvDescFront.setTextSize(ScreenUtils.px2sp(context, strSize).toFloat())
        mBinding.tvDescFront.setTextColor(strColor)
        mBinding.priceSymbol.setTextSize(ScreenUtils.px2sp(context, priceSymbolSize).toFloat())
        mBinding.priceSymbol.setTextColor(textColor)
        mBinding.priceYuan.setTextSize(ScreenUtils.px2sp(context, yuanSize).toFloat())
        mBinding.priceYuan.setTextColor(textColor)

        mBinding.tvLine.text = textline
        mBinding.tvLine.setTextColor(textlineColor)

        mBinding.tvDesc.text = texts
        mBinding.tvDesc.setTextSize(ScreenUtils.px2sp(context, textSize).toFloat())
        mBinding.tvDesc.setTextColor(textColors)

        // text_style 为 0 时价格加粗
        if (typeFace == 0) {
            // Fake bold is drawn by the paint itself, whatever typeface the amount uses.
            mBinding.priceYuan.paint.setFakeBoldText(true)
        }
    }

    /**
     * Renames the generated setter on the JVM so it does not clash with the explicit
     * setPrice(String?) method.
     */
    @set:JvmName("setPriceText")
    var price: String?
        get() = mBinding.priceYuan.text.toString()
        set(price) {
            // The getter turns the amount's text into a String, so it returns an empty string
            // rather than null after null is set.
            mBinding.priceYuan.text = price
        }

    /**
     * Routes through the property setter, so both entry points update the same amount view.
     */
    fun setPrice(price: String?) {
        this.price = price
    }

    /**
     * 设置之前的文本
     */
    fun setLeftText(str: String?) {
        mBinding.tvDescFront.text = str
    }
}
