/*
 * Lists a shipment's tracking history using two row kinds. A header row shows the address passed
 * to the constructor, and a normal row is used for each tracking node. In init, each LogisticBean
 * type constant is registered with its layout, and convert branches on the holder's view type.
 * Normal rows choose text colors and divider visibility by their adapter position, so their look
 * depends on where each node sits in the list.
 */
package com.velvevia.agent.adapter.cloud

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvevia.agent.R
import com.velvevia.agent.bean.address.LogisticBean

/**
 * 物流列表适配器
 */
class LogisticsAdapter(data: MutableList<LogisticBean>, val address: String) :
    BaseMultiItemQuickAdapter<LogisticBean, BaseViewHolder>(data) {

    /**
     * Only these two types have layouts, and convert has no other branch, so data items must use
     * LogisticBean.top or LogisticBean.normal.
     */
    init {
        // 1: 顶部收货地址, 0: 物流节点
        addItemType(LogisticBean.top, R.layout.item_logistics_top)
        addItemType(LogisticBean.normal, R.layout.item_logistics)
    }

    override fun convert(viewHolder: BaseViewHolder, item: LogisticBean) {
        when (viewHolder.itemViewType) {
            LogisticBean.normal -> {
                val iv = viewHolder.getView<ImageView>(com.velvevia.agent.R.id.iv)
                Glide.with(mContext)
                    .load(item.ActionPic)
                    .dontAnimate()
                    .placeholder(com.velvevia.agent.R.mipmap.icon_logistics_02)
                    .error(com.velvevia.agent.R.mipmap.icon_logistics_02)
                    .into(iv)
                // Only the row at position 1 gets the color333333 name color, and every other node
                // uses color999999.
                viewHolder.getView<TextView>(R.id.tvName).apply {
                    text = item.AcceptStation
                    setTextColor(
                        if (viewHolder.bindingAdapterPosition == 1)
                            mContext.resources.getColor(com.example.base.R.color.color333333) else mContext.resources.getColor(
                            com.example.base.R.color.color999999
                        )
                    )
                }
                // Status text and time use yelllow11 only at position 2 and color999999 elsewhere.
                viewHolder.getView<TextView>(R.id.tvStatusStr).apply {
                    text = item.Action_String
                    setTextColor(
                        if (viewHolder.bindingAdapterPosition == 2)
                            mContext.resources.getColor(R.color.yelllow11) else mContext.resources.getColor(
                            com.example.base.R.color.color999999
                        )
                    )
                }
                viewHolder.getView<TextView>(R.id.tvTime).apply {
                    text = item.AcceptTime
                    setTextColor(
                        if (viewHolder.bindingAdapterPosition == 2)
                            mContext.resources.getColor(R.color.yelllow11) else mContext.resources.getColor(
                            com.example.base.R.color.color999999
                        )
                    )
                }

                // With 6 items, position 5 gets an INVISIBLE line, which still keeps its space,
                // and a visible viewBottom. Positions 0 to 4 keep the line and have viewBottom
                // GONE.
                viewHolder.getView<View>(R.id.viewLine).visibility =
                    if (viewHolder.bindingAdapterPosition == itemCount - 1) View.INVISIBLE else View.VISIBLE
                viewHolder.getView<View>(R.id.viewBottom).visibility =
                    if (viewHolder.bindingAdapterPosition != itemCount - 1) View.GONE else View.VISIBLE
            }
            LogisticBean.top -> {
                // The header only prefixes the constructor's address with a fixed label, and it
                // ignores the item's own fields.
                viewHolder.setText(R.id.tvAddress,"[收货地址] "+address)
            }
        }
    }


}
