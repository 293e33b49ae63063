/*
 * Binds each health news item into an item_consult row: the title and description go to two text
 * views, and Glide loads the item's image URL into the row's ImageView.
 */
package com.velvevia.agent.adapter.home

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvevia.agent.R
import com.velvevia.agent.bean.home.HealthNewsListResult

class ConsultAdapter(data: MutableList<HealthNewsListResult.NewsBean>)
    : BaseQuickAdapter<HealthNewsListResult.NewsBean, BaseViewHolder>(R.layout.item_consult,data) {
    override fun convert(viewHolder: BaseViewHolder, item: HealthNewsListResult.NewsBean) {
        viewHolder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_content, item.description)
        val iv: ImageView = viewHolder.getView(R.id.iv)
        // The same default goods icon is used while loading and when the load fails, and
        // dontAnimate skips Glide's fade-in.
        Glide.with(mContext).load(item.image)
            .dontAnimate().placeholder(com.example.base.R.mipmap.icon_good_default)
            .error(com.example.base.R.mipmap.icon_good_default).into(iv)
    }


}
