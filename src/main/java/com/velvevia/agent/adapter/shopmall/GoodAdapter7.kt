/*
 * Binds goods into item_good_07 rows with the cover, sale price, name, spec and "x" amount, plus a
 * divider under every row except the last.
 */
package com.velvevia.agent.adapter.shopmall

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.view.PriceView
import com.velvevia.agent.R
import com.velvevia.agent.bean.shopmall.GoodBean

class GoodAdapter7(data: MutableList<GoodBean>) : BaseQuickAdapter<GoodBean, BaseViewHolder>(R.layout.item_good_07,data) {
    override fun convert(viewHolder: BaseViewHolder, item: GoodBean) {
        val iv : ImageView=viewHolder.getView(R.id.ivGood)
        Glide.with(mContext).load(item.cover)
            .dontAnimate().placeholder(com.example.base.R.mipmap.icon_good_default)
            .error(com.example.base.R.mipmap.icon_good_default).into(iv)
        val priceView : PriceView =viewHolder.getView(R.id.pv_price)
        priceView.setPrice(item.price_sale)
        viewHolder.setText(R.id.tv_name, item.goods_name)
            .setText(R.id.tv_spe, item.goods_spec)
            .setText(R.id.tv_amount, "x " + item.amount)

        val line: View=viewHolder.getView(R.id.view_line)
        // The row's bindingAdapterPosition is compared with itemCount - 1, so with 3 items the row
        // at position 2 hides its line. INVISIBLE keeps the line's space, so the last row stays
        // the same height as the others.
        line.visibility= if (viewHolder.bindingAdapterPosition==itemCount-1) View.INVISIBLE else View.VISIBLE
    }
}
