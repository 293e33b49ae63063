/*
 * Binds a list of drawable resource ids to item_guide rows, loading each into the iv image with
 * Glide without animation and showing a default icon while loading or on error.
 */
package com.example.base.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.R

class GuideAdapter(data: MutableList<Int>) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_guide, data) {

    override fun convert(viewHolder: BaseViewHolder, item: Int) {

        val imageView: ImageView = viewHolder.getView(R.id.iv)
        Glide.with(mContext).load(item)
            .dontAnimate().placeholder(R.mipmap.icon_good_default)
            .error(R.mipmap.icon_good_default)
            .into(imageView)
    }
}
