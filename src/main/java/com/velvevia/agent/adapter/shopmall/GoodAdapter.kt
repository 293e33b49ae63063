/*
 * Fills an item_good_01 row for each GoodBean. Glide loads the cover with a default icon as
 * placeholder and error image, the name and the ¥-prefixed market price go to text views, and the
 * sale price goes to a PriceView.
 */
package com.velvevia.agent.adapter.shopmall

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.view.PriceView
import com.velvevia.agent.R
import com.velvevia.agent.bean.shopmall.GoodBean

class GoodAdapter(data: MutableList<GoodBean>) : BaseQuickAdapter<GoodBean, BaseViewHolder>(R.layout.item_good_01,data) {
    override fun convert(viewHolder: BaseViewHolder, item: GoodBean) {
        val iv: ImageView = viewHolder.getView(R.id.iv_good)
        Glide.with(mContext).load(item.cover)
            .dontAnimate().placeholder(com.example.base.R.mipmap.icon_good_default)
            .error(com.example.base.R.mipmap.icon_good_default).into(iv)
        viewHolder.setText(R.id.tv_good_name,item.goods_name)
            .setText(R.id.tv_origin_price,"¥"+item.price_market)
        val pv_price: PriceView =viewHolder.getView(R.id.PV_price)
        pv_price.setPrice(item.price_sale)

        val tv_price:TextView =viewHolder.getView(R.id.tv_origin_price)
        // Draws the market price struck through, so it reads as the original price next to the
        // sale price.
        tv_price.paint.flags=Paint.STRIKE_THRU_TEXT_FLAG


    }

}
