/*
 * Binds returned goods into item_good_08 rows: the title is gift_name when present and goods_name
 * otherwise, then the spec, a return-quantity label built from return_stock, and goods_price in a
 * PriceView.
 */
package com.velvevia.agent.adapter.shopmall

import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.view.PriceView
import com.velvevia.agent.R
import com.velvevia.agent.bean.shopmall.GoodBean

class GoodAdapter8(data: MutableList<GoodBean>) : BaseQuickAdapter<GoodBean, BaseViewHolder>(R.layout.item_good_08,data) {
    override fun convert(viewHolder: BaseViewHolder, item: GoodBean) {
        val iv : ImageView=viewHolder.getView(R.id.iv_good)
        Glide.with(mContext).load(item.cover)
            .dontAnimate().placeholder(com.example.base.R.mipmap.icon_good_default)
            .error(com.example.base.R.mipmap.icon_good_default).into(iv)
        viewHolder.setText(R.id.tv_good_name,  if (TextUtils.isEmpty(item.gift_name)) item.goods_name else item.gift_name)
            .setText(R.id.tv_spe,item.goods_spec)
            .setText(R.id.tv_amount,"退货数量 "+item.return_stock)
            .addOnClickListener(R.id.rtv_return_good)
        val priceView : PriceView =viewHolder.getView(R.id.pv_price)
        priceView.setPrice(item.goods_price)
    }
}
