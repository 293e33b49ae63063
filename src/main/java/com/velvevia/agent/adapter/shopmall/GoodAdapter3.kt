/*
 * Binds order goods into item_good_03 rows and uses the host OrderListAct's order_status to choose
 * between the purchase amount and the return quantity.
 */
package com.velvevia.agent.adapter.shopmall

import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.view.PriceView
import com.velvevia.agent.R
import com.velvevia.agent.activity.shopmall.OrderListAct
import com.velvevia.agent.bean.shopmall.GoodBean

class GoodAdapter3(data: MutableList<GoodBean>) : BaseQuickAdapter<GoodBean, BaseViewHolder>(R.layout.item_good_03,data) {
    override fun convert(viewHolder: BaseViewHolder, item: GoodBean) {
        val iv : ImageView=viewHolder.getView(R.id.iv_good)
        Glide.with(mContext).load(item.cover)
            .dontAnimate().placeholder(com.example.base.R.mipmap.icon_good_default)
            .error(com.example.base.R.mipmap.icon_good_default).into(iv)
        val priceView : PriceView=viewHolder.getView(R.id.pv_price)
        priceView.setPrice(item.goods_price)
        // A non-empty gift_name replaces goods_name as the title.
        viewHolder.setText(R.id.tv_good_name,  if (TextUtils.isEmpty(item.gift_name)) item.goods_name else item.gift_name)
            .setText(R.id.tv_spe,item.goods_spec)
            .setText(R.id.tv_amount,"x "+item.goods_amount)
            .setVisible(R.id.tv_amount,(mContext as OrderListAct).order_status!=4)
            .setText(R.id.tv1_return_num,"退货数量 "+item.return_stock)
            .setVisible(R.id.tv1_return_num,(mContext as OrderListAct).order_status==4)

    }
}
