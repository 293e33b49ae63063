/*
 * Inflates the empty-state layout into this LinearLayoutCompat so it fills it. When the view is
 * built from XML, it also applies the emptyView styled attributes: an image resource and a prompt
 * text.
 */
package com.example.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.example.base.R
import com.example.base.databinding.ViewEmptyItem1Binding

class EmptyView1 : LinearLayoutCompat {
  private lateinit var mBinding: ViewEmptyItem1Binding
  constructor(context: Context) : super(context) {
    init()
  }

  /**
   * Only the XML constructor reads attributes, so instances built in code keep the layout's own
   * image and text.
   */
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    init()
    setViewAttrs(context,attrs)
  }

  private fun init() {
    mBinding = ViewEmptyItem1Binding.inflate(LayoutInflater.from(this.context))
    addView(
      mBinding.root,
      LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    )
  }


  private fun setViewAttrs(mContext: Context, attrs: AttributeSet) {
    val array = mContext.obtainStyledAttributes(attrs, R.styleable.emptyView)
    // Falls back to icon_data_null when bg_image is not set; a missing text_prompt gives null,
    // which leaves tvName empty.
    val bg_image = array.getResourceId(
      R.styleable.emptyView_bg_image,
      R.mipmap.icon_data_null
    )
    mBinding.iv.setImageResource(bg_image)
    val text_prompt = array.getString(R.styleable.emptyView_text_prompt)
    mBinding.tvName.text=text_prompt

  }
}
