/*
 * Binds order goods into item_good_05 rows with a gift tag and a return button whose visibility
 * depends on the state passed to setOrderStatus. convert reads orderStatus and vip_gift_id on
 * every bind, and both start as null, which hides both the tag and the button. So setOrderStatus
 * has to run before the rows bind, or the rows must be refreshed after it.
 */
package com.velvevia.agent.adapter.shopmall

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.view.PriceView
import com.flyco.roundview.RoundTextView
import com.velvevia.agent.R
import com.velvevia.agent.bean.shopmall.GoodBean

class GoodAdapter5(data: MutableList<GoodBean>) : BaseQuickAdapter<GoodBean, BaseViewHolder>(R.layout.item_good_05,data) {
    var orderStatus: Int? = null
    var vip_gift_id: Int? = null
    override fun convert(viewHolder: BaseViewHolder, item: GoodBean) {
        val iv : ImageView=viewHolder.getView(R.id.iv_good)
        Glide.with(mContext).load(item.cover)
            .dontAnimate().placeholder(com.example.base.R.mipmap.icon_good_default)
            .error(com.example.base.R.mipmap.icon_good_default).into(iv)
        val tvGift: TextView =viewHolder.getView(R.id.rtv_gift)
        // The gift tag shows only when vip_gift_id is 1.
        tvGift.visibility = if (vip_gift_id != null && vip_gift_id == 1) View.VISIBLE else View.GONE
        viewHolder.setText(R.id.tv_good_name, if (TextUtils.isEmpty(item.gift_name)) item.goods_name else item.gift_name)
            .setText(R.id.tv_spe, item.goods_spec)
            .setText(R.id.tv_amount, "x " + item.goods_amount)
            .addOnClickListener(R.id.rtv_return_good)
        val priceView : PriceView =viewHolder.getView(R.id.pv_price)
        priceView.setPrice(item.goods_price)

        val return_good: RoundTextView=viewHolder.getView(R.id.rtv_return_good)
        // The button is visible only when vip_gift_id is 0 and orderStatus is 3. For example,
        // setOrderStatus(3, 0) shows it, while setOrderStatus(3, 1) hides it and shows the gift
        // tag instead.
        return_good.visibility= if (vip_gift_id != null && vip_gift_id == 0 && orderStatus!=null && orderStatus==3) View.VISIBLE else View.GONE
        // When can_return_count is 0 or less, the button is drawn in lighter grey but stays
        // clickable, and its taps still reach the item child click listener.
        return_good.setTextColor(Color.parseColor(if (item.can_return_count>0) "#FF333333" else "#FF999999"))
    }


    /**
     * 修改订单状态
     */
    fun setOrderStatus(status: Int, vip_gift: Int) {
        this.orderStatus = status
        vip_gift_id = vip_gift
    }

}
