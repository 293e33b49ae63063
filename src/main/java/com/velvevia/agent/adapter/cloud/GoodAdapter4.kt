/*
 * Renders goods as item_good_04 rows. Each GoodBean supplies a Glide-loaded cover, a price for the
 * PriceView, and the name, spec and taken quantity shown as text.
 */
package com.velvevia.agent.adapter.cloud

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.view.PriceView
import com.velvevia.agent.R
import com.velvevia.agent.bean.shopmall.GoodBean

class GoodAdapter4(data: MutableList<GoodBean>):
    BaseQuickAdapter<GoodBean, BaseViewHolder>(R.layout.item_good_04,data) {
    override fun convert(viewHolder: BaseViewHolder, item: GoodBean) {
        val imageView = viewHolder.getView<ImageView>(R.id.iv_good)
        // This uses the base module's default good icon as both the loading and the error image,
        // not this module's own icon.
        Glide.with(mContext)
            .load(item.cover)
            .dontAnimate()
            .placeholder(com.example.base.R.mipmap.icon_good_default)
            .error(com.example.base.R.mipmap.icon_good_default)
            .into(imageView)

        // PriceView is a separate view type, so the price goes through its setPrice rather than
        // through the holder's setText.
        viewHolder.getView<PriceView>(R.id.pv_price).setPrice(item.goods_price)

        // The amount shows "x " followed by take_stock, so take_stock 3 reads "x 3".
        viewHolder
            .setText(R.id.tv_good_name,item.goods_name)
            .setText(R.id.tv_spe,item.goods_spec)
            .setText(R.id.tv_amount,"x "+item.take_stock)

    }
}
