/*
 * A compound label that inflates ViewTextView1Binding, which has a name view and a title view, and
 * styles them from the textview1 attributes when created from XML. As in PriceView, the XML
 * constructor inflates before it styles, because the styling writes into the binding. The
 * code-only constructor leaves the layout defaults. Each view takes its own text, size and colour;
 * sizes are read in pixels with 14 sp defaults and converted back to sp. The name is drawn with
 * Typeface.DEFAULT_BOLD. After construction, setName changes only the name text.
 */
package com.example.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.example.base.R
import com.example.base.databinding.ViewTextView1Binding
import com.example.base.utils.ScreenUtils

/**
 * @Description 自定义TextView样式
 **/
class TextView1 : LinearLayoutCompat {
    /**
     * Assigned by init, which every constructor calls before anything else touches it.
     */
    private lateinit var mBinding: ViewTextView1Binding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
        setViewAttrs(context, attrs)
    }

    private fun init() {
        mBinding = ViewTextView1Binding.inflate(LayoutInflater.from(context))
        addView(mBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    @SuppressLint("ResourceAsColor")
    private fun setViewAttrs(mContext: Context, attrs: AttributeSet) {
        val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.textview1)
        //自定义设置1的值
        val textStr = typedArray.getString(R.styleable.textview1_text_1_str)
        mBinding.tvName.text = textStr
        // setTextSize(Float) takes sp, so the pixel size is passed through ScreenUtils.px2sp
        // before it is applied.
        val text1Size = typedArray.getDimensionPixelSize(R.styleable.textview1_text_1_size, ScreenUtils.sp2px(context, 14f))
        typedArray.getBoolean(R.styleable.textview1_text_1_bold, false)
        mBinding.tvName.paint.typeface = Typeface.DEFAULT_BOLD
        mBinding.tvName.setTextSize(ScreenUtils.px2sp(context, text1Size).toFloat())
        // Falls back to color999999 when no name colour is given; the title below uses the same
        // fallback.
        val text1Color = typedArray.getColor(R.styleable.textview1_text_1_color, context.resources.getColor(R.color.color999999))
        mBinding.tvName.setTextColor(text1Color)

        //自定义设置2的值
        val textStrTitle = typedArray.getString(R.styleable.textview1_text_title_str)
        mBinding.tvTitle.text = textStrTitle
        // The title size follows the same pixel-to-sp round trip as the name size.
        val textStrTitleSize = typedArray.getDimensionPixelSize(R.styleable.textview1_text_title_size, ScreenUtils.sp2px(context, 14f))
        mBinding.tvTitle.setTextSize(ScreenUtils.px2sp(context, textStrTitleSize).toFloat())

        val textTitleColor = typedArray.getColor(R.styleable.textview1_text_title_color, context.resources.getColor(R.color.color999999))
        mBinding.tvTitle.setTextColor(textTitleColor)
    }

    /**
     * 设置名称
     */
    fun setName(str: String?) {
        // Replaces only the text, so the size, colour and bold typeface set from XML stay in
        // place.
        mBinding.tvName.text = str
    }
}
