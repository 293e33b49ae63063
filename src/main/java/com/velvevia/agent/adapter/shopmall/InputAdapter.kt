/*
 * Binds the cells of the payment-password keypad from a list of strings. The cell at position 11
 * shows a delete icon instead of its string, and every other cell shows its string as text.
 */
package com.velvevia.agent.adapter.shopmall

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvevia.agent.R

/**
 * 支付密码数字键盘
 */
class InputAdapter(data: MutableList<String>?) : BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_input,data) {
    override fun convert(holder: BaseViewHolder, item: String?) {
        val tv = holder.getView<TextView>(R.id.tv)
        val iv = holder.getView<ImageView>(R.id.ivDelete)
        // Both views' visibility is set in each branch, so a recycled holder does not keep the
        // delete icon or text state of another cell.
        if(holder.bindingAdapterPosition == 11){
            tv.visibility = View.GONE
            iv.visibility = View.VISIBLE
        }else{
            tv.text = item
            tv.visibility = View.VISIBLE
            iv.visibility = View.GONE
        }

        // Positions 9 and 11 get the bg_psd_02 background; every other position gets the
        // selectable layout background.
        holder.getView<RelativeLayout>(R.id.rlBody).background = if(holder.bindingAdapterPosition == 9 || holder.bindingAdapterPosition == 11)
            mContext.getDrawable(R.drawable.bg_psd_02)
        else
            mContext.getDrawable(com.example.base.R.drawable.bg_select_layout_new)

    }
}
