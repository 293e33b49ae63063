/*
 * Builds a two-label row from an inflated binding. The one-argument constructor only inflates the
 * layout. The attribute constructor also applies the textview1 styleable values (text, size, bold
 * and colour) to the name and title labels. After construction, only the name label can be
 * changed, through setName.
 */
package com.example.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.example.base.R
import com.example.base.databinding.ViewTextView2Binding
import com.example.base.utils.ScreenUtils

class TextView2 : LinearLayoutCompat {
    private var mBinding: ViewTextView2Binding? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // init must run before setViewAttrs, which writes into the binding's views; without it the
        // !! accesses would throw.
        init()
        setViewAttrs(context, attrs)
    }

    private fun init() {
        mBinding = ViewTextView2Binding.inflate(LayoutInflater.from(context))
        // LayoutParams(-1, -1) is MATCH_PARENT in both directions, so the inflated root fills this
        // view.
        addView(mBinding?.root, LayoutParams(-1, -1))
    }

    private fun setViewAttrs(mContext: Context, attrs: AttributeSet) {
        val array = mContext.obtainStyledAttributes(attrs, R.styleable.textview1)
        val text = array.getString(R.styleable.textview1_text_1_str)
        mBinding?.tvName?.text = text

        // The size is read in pixels, and the 14sp default is converted to pixels so both cases
        // share one unit.
        var text_1_size = array.getDimensionPixelSize(R.styleable.textview1_text_1_size, ScreenUtils.sp2px(context, 14f))
        val isBold = array.getBoolean(R.styleable.textview1_text_1_bold, false)
        // Fake bold thickens the painted strokes instead of switching to a bold typeface.
        mBinding!!.tvName.paint.isFakeBoldText = isBold

        // setTextSize(float) interprets its argument as sp, so the pixel value is converted back
        // before being applied.
        mBinding?.tvName!!.setTextSize(ScreenUtils.px2sp(context, text_1_size).toFloat())
        val color1 = array.getColor(R.styleable.textview1_text_1_color, context!!.resources.getColor(R.color.color999999))
        mBinding?.tvName!!.setTextColor(color1)
        var title = array.getString(R.styleable.textview1_text_title_str)

        // getString returns null when the attribute is absent, which leaves the title blank.
        mBinding?.tvTitle?.text = title
        var text_title_size = array.getDimensionPixelSize(R.styleable.textview1_text_title_size, ScreenUtils.sp2px(context, 14f))
        mBinding?.tvTitle!!.setTextSize(ScreenUtils.px2sp(context, text_title_size).toFloat())
        val color2 = array.getColor(R.styleable.textview1_text_title_color, context!!.resources.getColor(R.color.color999999))
        mBinding?.tvTitle!!.setTextColor(color2)
    }

    /**
     * 名称文本设置
     *
     * @param text
     */
    fun setName(text: String?) {
        // Only the name label changes; the title keeps whatever was set from XML.
        mBinding?.tvName?.text = text
    }
}
