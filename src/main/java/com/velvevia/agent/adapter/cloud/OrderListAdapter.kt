/*
 * Binds each order card with its creation time, status text, a status-based text color, a nested
 * list of the order's goods, and bottom buttons chosen by order_status. Tapping any good in the
 * nested list opens CloudOrderDetailAct for the whole order. A new GoodAdapter4 and a new
 * LinearLayoutManager are created on every bind.
 */
package com.velvevia.agent.adapter.cloud

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.roundview.RoundTextView
import com.velvevia.agent.R
import com.velvevia.agent.activity.cloud.CloudOrderDetailAct
import com.velvevia.agent.bean.shopmall.OrderBean

class OrderListAdapter(data: MutableList<OrderBean>):
    BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.item_cloud_order,data) {
    override fun convert(viewHolder: BaseViewHolder, item: OrderBean) {
        viewHolder
            .setText(R.id.tv_time,item.create_at)
            .setText(R.id.tv_order_status,item.order_status_str)

        val textView = viewHolder.getView<TextView>(R.id.tv_order_status)

        // Statuses 1, 2 and 3 each get their own fixed color for the status text.
        if (item.order_status==1){
            textView.setTextColor(Color.parseColor("#F7B500"))
        }else if (item.order_status==2){
            textView.setTextColor(Color.parseColor("#E16122"))
        }else if (item.order_status==3){
            textView.setTextColor(Color.parseColor("#999999"))
        }

        // 商品列表适配器
        val recyclerView = viewHolder.getView<RecyclerView>(R.id.recyclerView)
        // order_item is forced non-null, so an order whose order_item is null throws here.
        val adapter = GoodAdapter4(item.order_item!!)
        recyclerView.adapter=adapter
        recyclerView.layoutManager= LinearLayoutManager(mContext)
        adapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(mContext, CloudOrderDetailAct::class.java)
            // The detail screen gets the order's order_no, whatever good was tapped.
            intent.putExtra("order_no",item.order_no)
            mContext.startActivity(intent)
        }

        // 底下按钮
        viewHolder.getView<LinearLayout>(R.id.ll_bottom).visibility=if (item.order_status<=1) View.GONE else View.VISIBLE
        viewHolder.getView<RoundTextView>(R.id.rtv_logistcs).visibility=if (item.order_status>1) View.VISIBLE else View.GONE
        viewHolder.getView<RoundTextView>(R.id.rtv_delay_receive).visibility=if (item.order_status==2) View.VISIBLE else View.GONE
        viewHolder.getView<RoundTextView>(R.id.rtv_sure_receive).visibility=if (item.order_status==2) View.VISIBLE else View.GONE
    }
}
