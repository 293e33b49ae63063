/*
 * Builds a settings-style row from ViewItemBinding: an optional left icon, left text, a right
 * (also called middle) text, a right icon and a divider line. The XML constructor reads the
 * ItemView attributes once in setViewAttrs and pushes them into the bound views. After that, the
 * public setters and getters read and write the same views directly. init must run before
 * setViewAttrs, because every step there goes through mBinding.
 */
package com.example.base.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import com.example.base.R
import com.example.base.databinding.ViewItemBinding
import com.example.base.utils.ScreenUtils

class ItemView : LinearLayoutCompat {
    private lateinit var mBinding: ViewItemBinding
    /**
     * Set before init in both constructors so that setViewAttrs can dereference it with !!.
     */
    var mContext: Context?=null
    constructor(context: Context) : super(context) {
        mContext=context
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext=context
        init()
        setViewAttrs(attrs)
    }

    private fun init() {
        mBinding = ViewItemBinding.inflate(LayoutInflater.from(this.context))
        addView(mBinding.root, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }


    private fun setViewAttrs(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ItemView)
        val margin01 = array.getInt(R.styleable.ItemView_margin01, 0)


        /*数据*/
        val ivLeft = array.getResourceId(R.styleable.ItemView_ivLeft, 0)
        val tvLeft = array.getString(R.styleable.ItemView_tvLeft)
        // Sizes are read as pixels, defaulting to 14sp converted to pixels, and later converted
        // back to sp because setTextSize(float) takes sp units.
        val tvLeftSize = array.getDimensionPixelSize(
                R.styleable.ItemView_tvLeftSize,
                ScreenUtils.sp2px(context, 14f)
        )
        val tvLeftBold = array.getBoolean(R.styleable.ItemView_tvLeftBold, false)
        val tvLeftColor = array.getColor(
                R.styleable.ItemView_tvLeftColor,
                resources.getColor(R.color.color333333)
        )

        val tvRight = array.getString(R.styleable.ItemView_tvRight)
        val tvRightColor = array.getColor(
                R.styleable.ItemView_tvRightColor,
                resources.getColor(R.color.color666666)
        )
        val tvRightSize = array.getDimensionPixelSize(
                R.styleable.ItemView_tvRightSize,
                ScreenUtils.sp2px(context, 14f)
        )

        val ivRight = array.getResourceId(
                R.styleable.ItemView_ivRight,
                R.mipmap.icon_next_gray_
        )
        val canClick = array.getBoolean(R.styleable.ItemView_isClick, true)
        val canBack = array.getBoolean(R.styleable.ItemView_viewLine, true)

        /*数据设置*/
        val state = View.GONE
        /*分隔线*/
        if (margin01 != 0) {
            // The divider is 0.6dp tall, and margin01 goes through dip2px as its left inset; when
            // margin01 is 0 the layout's own divider params are kept.
            var lineViewlp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mContext!!, 0.6).toInt())
            lineViewlp.setMargins(ScreenUtils.dip2px(mContext!!, margin01), 0, 0, 0)
            mBinding.viewLine.layoutParams = lineViewlp
        }

        //左边图片
        if (ivLeft != 0) {
            mBinding.ivLeft.setImageResource(ivLeft)
            mBinding.ivLeft.visibility = View.VISIBLE
        }
        //左边文字
        if (!TextUtils.isEmpty(tvLeft)) {
            mBinding.tvLeft.text = tvLeft
            mBinding.tvLeft.setTextSize(ScreenUtils.px2sp(context, tvLeftSize).toFloat())
            mBinding.tvLeft.paint.setFakeBoldText(tvLeftBold)
            mBinding.tvLeft.setTextColor(tvLeftColor)
        }
        //中间文字
        if (!TextUtils.isEmpty(tvRight)) {
            mBinding.tvRight.text = tvRight
            mBinding.tvRight.setTextSize(ScreenUtils.px2sp(context, tvRightSize).toFloat())
            mBinding.tvRight.setTextColor(tvRightColor)
        }

        //            右边图片
        mBinding.ivRight.setImageResource(ivRight)
        mBinding.ivRight.visibility=if (canClick) View.VISIBLE else state //显示
        mBinding.viewLine.visibility=if (canBack) View.VISIBLE else state //显示

    }

    fun setLeftText(text: String?) {
        mBinding.tvLeft.text = text
    }

    val leftText: String
        get()=mBinding.tvLeft.text.toString()

    fun setRightText(text: String?) {
        mBinding.tvRight.text = text
    }

    /**
     * Takes a color string for Color.parseColor, such as "#666666"; a string it cannot parse
     * throws IllegalArgumentException.
     */
    fun setRightTextColor(color: String?) {
        mBinding.tvRight.setTextColor(Color.parseColor(color))
    }

    /**
     * Uses INVISIBLE, so a hidden icon still reserves its width, unlike the GONE applied from
     * isClick; null counts as false.
     */
    fun setRightImageShow(isShow: Boolean?) {
        mBinding.ivRight.visibility=if (isShow == true) View.VISIBLE else
            View.INVISIBLE
    }

    /**
     * Writes the same tvRight view as setRightText, so the middle and right text share one field.
     */
    fun setMiddleText(text: String?) {
        mBinding.tvRight.text = text
    }

    val rightText: String
        get()=mBinding.tvRight.text.toString()
}
