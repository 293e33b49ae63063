/*
 * Fills item_good_06 rows with the cover, name, spec and goods_price, and writes the count as "x "
 * followed by take_stock.
 */
package com.velvevia.agent.adapter.shopmall

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.view.PriceView
import com.velvevia.agent.R
import com.velvevia.agent.bean.shopmall.GoodBean

class GoodAdapter6(data: MutableList<GoodBean>) : BaseQuickAdapter<GoodBean, BaseViewHolder>(R.layout.item_good_06,data) {
    override fun convert(viewHolder: BaseViewHolder, item: GoodBean) {
        val iv: ImageView =viewHolder.getView(R.id.iv_good)
        // The default goods icon shows both while the cover loads and when the load fails.
        Glide.with(mContext).load(item.cover)
            .dontAnimate().placeholder(com.example.base.R.mipmap.icon_good_default)
            .error(com.example.base.R.mipmap.icon_good_default).into(iv)
        viewHolder.setText(R.id.tv_good_name,item.goods_name)
            .setText(R.id.tv_spe,item.goods_spec)
            .setText(R.id.tv_amount,"x "+item.take_stock)
        val priceView: PriceView =viewHolder.getView(R.id.pv_price)
        priceView.setPrice(item.goods_price)
    }
}
