/*
 * Shows stock goods as item_good rows. Each GoodBean supplies a cover image loaded through Glide,
 * a name, and its used and remaining stock counts, each count placed inside a fixed label string.
 */
package com.velvevia.agent.adapter.cloud

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvevia.agent.R
import com.velvevia.agent.bean.shopmall.GoodBean

class GoodAdapter(data: MutableList<GoodBean>):
    BaseQuickAdapter<GoodBean, BaseViewHolder>(R.layout.item_good,data) {
    override fun convert(viewHolder: BaseViewHolder, item: GoodBean) {
        val imageView = viewHolder.getView<ImageView>(R.id.iv_good)
        // The same default icon is shown while the image loads and when loading fails, and
        // dontAnimate shows the image without a transition.
        Glide.with(mContext)
            .load(item.cover)
            .dontAnimate()
            .placeholder(R.mipmap.icon_cloud_good_default)
            .error(R.mipmap.icon_cloud_good_default)
            .into(imageView)

        viewHolder
            .setText(R.id.tv_good_name,item.goods_name)
            .setText(R.id.tv_used_stock,"已提货:${item.used_stock}件")
            .setText(R.id.tv_surplus_stocks,"剩余库存:${item.surplus_stocks}")
    }
}
