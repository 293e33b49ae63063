/*
 * Binds order-list rows: creation time, a status text coloured by order_status, a gift icon when
 * vip_gift_id > 0, the order's items in a nested list, a price footer and action buttons. mContext
 * must be an OrderListAct. When its order_status is 4, each row switches to refund mode: the
 * footer reads 实退 with return_amount, item taps open OrderDetailAct2 with refund_order_no, and the
 * bottom bar is hidden. Otherwise the footer shows actual_total and item taps open OrderDetailAct
 * with order_no.
 */
package com.velvevia.agent.adapter.shopmall

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.view.PriceView
import com.flyco.roundview.RoundTextView
import com.velvevia.agent.R
import com.velvevia.agent.activity.shopmall.OrderDetailAct
import com.velvevia.agent.activity.shopmall.OrderDetailAct2
import com.velvevia.agent.activity.shopmall.OrderListAct
import com.velvevia.agent.bean.shopmall.OrderBean

class OrderListAdapter (data: MutableList<OrderBean>)
    : BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.item_order_list_01,data){
    override fun convert(holder: BaseViewHolder, item: OrderBean) {
        holder.setText(R.id.tv_time,item.create_at)
            .setText(R.id.tv_order_status,item.order_status_str)
            .setVisible(R.id.iv_gift, item.vip_gift_id > 0)
        val tvOrderStatus = holder.getView<TextView>(R.id.tv_order_status)
        // Statuses 1, 2 and 3 each set their own text colour; no other status sets one.
        if (item.order_status == 1) {
            tvOrderStatus.setTextColor(Color.parseColor("#F7B500"))
        } else if (item.order_status == 2) {
            tvOrderStatus.setTextColor(Color.parseColor("#E16122"))
        } else if (item.order_status == 3) {
            tvOrderStatus.setTextColor(Color.parseColor("#999999"))
        }


        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        // A new GoodAdapter3 is created on every bind from order_item, which must be non-null. Its
        // click handler captures this bind's item, so taps open the matching order.
        GoodAdapter3(item.order_item!!).apply {
            recyclerView.adapter = this
        }.setOnItemClickListener { adapter, view, position ->
                if ((mContext as OrderListAct).order_status == 4) {
                    val intent = Intent(mContext, OrderDetailAct2::class.java)
                    intent.putExtra("refund_order_no",item.refund_order_no)
                    mContext.startActivity(intent)
                } else {
                    val intent = Intent(mContext, OrderDetailAct::class.java)
                    intent.putExtra("order_no",item.order_no)
                    mContext.startActivity(intent)
                }

        }
        recyclerView.layoutManager = LinearLayoutManager(mContext)

        val view = holder.getView<PriceView>(R.id.PV_all_price)
        view.setLeftText(if ((mContext as OrderListAct).order_status == 4) "实退" else "实付款")
        view.setPrice(if ((mContext as OrderListAct).order_status == 4) item.return_amount else  item.actual_total)
        // The bottom bar is hidden for completed-style status 3 and for every row in refund mode.
        val visible = item.order_status == 3 || (mContext as OrderListAct).order_status == 4
        holder.getView<LinearLayout>(R.id.ll_bottom).visibility = if (visible) View.GONE else View.VISIBLE
        // Pay and cancel appear only for status 1.
        holder.getView<RoundTextView>(R.id.rtv_to_pay).visibility = if (item.order_status == 1) View.VISIBLE else View.GONE
        holder.getView<RoundTextView>(R.id.rtv_cancel_order).visibility = if (item.order_status == 1) View.VISIBLE else View.GONE

        // Delete appears only for statuses 2 and 4, so one row never shows it together with pay or
        // cancel.
        val result = item.order_status == 2 || item.order_status == 4
        holder.getView<RoundTextView>(R.id.rtv_delete_order).visibility = if (result) View.VISIBLE else View.GONE


    }
}
