/*
 * Binds GoodBean items into item_good_2 rows showing the cover, sale price, name, spec, and an
 * amount written as "x " followed by the amount field.
 */
package com.velvevia.agent.adapter.shopmall

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.view.PriceView
import com.velvevia.agent.R
import com.velvevia.agent.bean.shopmall.GoodBean

class GoodAdapter2(data: MutableList<GoodBean>) : BaseQuickAdapter<GoodBean, BaseViewHolder>(R.layout.item_good_2,data) {
    override fun convert(viewHolder: BaseViewHolder, item: GoodBean) {
        val iv : ImageView=viewHolder.getView(R.id.ivGood)
        // Both the placeholder and the error image are the default goods icon, so a failed cover
        // load still shows an image.
        Glide.with(mContext).load(item.cover)
            .dontAnimate().placeholder(com.example.base.R.mipmap.icon_good_default)
            .error(com.example.base.R.mipmap.icon_good_default).into(iv)
        val priceView : PriceView =viewHolder.getView(R.id.pv_price)
        priceView.setPrice(item.price_sale)
        viewHolder.setText(R.id.tv_name,item.goods_name)
            .setText(R.id.tv_spe,item.goods_spec)
            .setText(R.id.tv_amount,"x "+item.amount)
    }
}
