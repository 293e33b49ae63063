/*
 * Shows one asterisk per entry in the password list and ignores each entry's value, so the number
 * of dots equals the list size.
 */
package com.velvevia.agent.adapter.shopmall

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvevia.agent.R

/**
 * 支付密码输入框
 */
class PsdAdapter(data: MutableList<String>) : BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_psd,data) {
    override fun convert(holder: BaseViewHolder, item: String?) {
        holder.setText(R.id.tv,"*")
    }
}
