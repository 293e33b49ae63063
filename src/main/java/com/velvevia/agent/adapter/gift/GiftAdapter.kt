/*
 * Shows gift items as selectable item_gift rows. Each row has a selection icon, the gift and goods
 * names, spec, count, a Glide-loaded cover and two prices.
 */
package com.velvevia.agent.adapter.gift

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.view.PriceView
import com.velvevia.agent.R
import com.velvevia.agent.bean.gift.GiftListResult

class GiftAdapter(data: kotlin.collections.MutableList<GiftListResult.GiftGoodBean>):
    BaseQuickAdapter<GiftListResult.GiftGoodBean, BaseViewHolder>(R.layout.item_gift,data) {
    override fun convert(viewHolder: BaseViewHolder, item: GiftListResult.GiftGoodBean) {

        // The icon only reflects is_select and nothing here changes that flag, so any toggling
        // happens in the handler that receives the ll_select child click registered below.
        viewHolder.getView<ImageView>(R.id.iv_select).setImageResource(if (item.is_select) R.mipmap.icon_select_true_3 else R.mipmap.icon_select_false)

        viewHolder
            .setText(R.id.tv_gift_name,item.gift_name)
            .setText(R.id.tv_good_name,item.goods_name)
            .setText(R.id.tv_spe,item.goods_spec)
            .setText(R.id.tv_amount,"数量: "+item.gift_count)
            .addOnClickListener(R.id.ll_select)

        val imageView = viewHolder.getView<ImageView>(R.id.iv_good)
        Glide.with(mContext)
            .load(item.cover)
            .dontAnimate()
            .placeholder(com.example.base.R.mipmap.icon_good_default)
            .error(com.example.base.R.mipmap.icon_good_default)
            .into(imageView)

        // gift_price and gift_total go into two separate PriceViews, each formatted by its own
        // setPrice.
        viewHolder.getView<PriceView>(R.id.pv_price).setPrice(item.gift_price)
        viewHolder.getView<PriceView>(R.id.PV_all_price).setPrice(item.gift_total)

    }
}
