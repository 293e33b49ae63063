/*
 * Fills a row from the same ItemView attribute set that ItemView1 reads, but inflates the
 * ViewItem2 layout instead. The XML constructor runs init first so mBinding exists before
 * setViewAttrs copies icons, texts and colours into it. A row made without attributes shows the
 * layout's defaults.
 */
package com.velvevia.agent.view

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.example.base.R
import com.velvevia.agent.databinding.ViewItem2Binding

class ItemView2 : LinearLayoutCompat {
    var mContext: Context? = null
    /**
     * lateinit: set only by init, which both constructors call first.
     */
    private lateinit var mBinding: ViewItem2Binding

    constructor(context: Context) : super(context) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        init()
        setViewAttrs(attrs)
    }

    private fun init() {
        mBinding = ViewItem2Binding.inflate(LayoutInflater.from(context))
        addView(mBinding.root)
    }

    private fun setViewAttrs(attrs: AttributeSet) {

        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemView)
        // A result of 0 means no left icon was given, and the view then keeps its layout
        // visibility.
        val ivLeftRes = typedArray.getResourceId(R.styleable.ItemView_ivLeft, 0)
        val tvLeft = typedArray.getString(R.styleable.ItemView_tvLeft)
        val tvLeftBold = typedArray.getBoolean(R.styleable.ItemView_tvLeftBold, false)
        val tvRight = typedArray.getString(R.styleable.ItemView_tvRight)
        val tvRightColor =
            typedArray.getColor(R.styleable.ItemView_tvRightColor, context.resources.getColor(R.color.color666666))
        // The right icon always gets an image, using icon_next_gray_ when the attribute is
        // missing.
        val ivRightRes = typedArray.getResourceId(R.styleable.ItemView_ivRight, R.mipmap.icon_next_gray_)

        if (ivLeftRes != 0) {
            mBinding.ivLeft.setImageResource(ivLeftRes)
            mBinding.ivLeft.visibility = View.VISIBLE
        }

        // Null and empty strings both skip this block, leaving the layout's text and boldness
        // untouched.
        if (!TextUtils.isEmpty(tvLeft)) {
            mBinding.tvLeft.text = tvLeft
            mBinding.tvLeft.paint.isFakeBoldText = tvLeftBold
        }

        if (!TextUtils.isEmpty(tvRight)) {
            mBinding.tvRight.text = tvRight
            // Applied only when right text exists; the default colour comes from color666666.
            mBinding.tvRight.setTextColor(tvRightColor)
        }

        mBinding.ivRight.setImageResource(ivRightRes)

    }
}
