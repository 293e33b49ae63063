/*
 * A placeholder view that shows an image and a prompt text, both read from the emptyView XML
 * attributes when the view is inflated from a layout.
 */
package com.example.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.example.base.R
import com.example.base.databinding.ViewEmptyItemBinding

class EmptyView : LinearLayoutCompat {
    private lateinit var mBinding: ViewEmptyItemBinding

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Only this constructor applies attributes; the one-argument form keeps whatever the inflated
     * item layout defines.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
        setViewAttrs(context, attrs)
    }

    private fun init() {
        mBinding = ViewEmptyItemBinding.inflate(LayoutInflater.from(context))
        addView(mBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun setViewAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.emptyView)

        // Without bg_image the icon_data_null mipmap is used; a missing text_prompt yields null,
        // which leaves the text view empty.
        var imgId = typedArray.getResourceId(R.styleable.emptyView_bg_image, R.mipmap.icon_data_null)
        mBinding.iv.setImageResource(imgId)

        var textId = typedArray.getString(R.styleable.emptyView_text_prompt)
        mBinding.tvName.text=textId

    }


}
