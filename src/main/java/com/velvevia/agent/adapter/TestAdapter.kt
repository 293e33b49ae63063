/*
 * Binds each string in the list to the tv text view of an item_test row, one row per string.
 */
package com.velvevia.agent.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvevia.agent.R

class TestAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_test,data) {
    override fun convert(viewHolder: BaseViewHolder, item: String) {
        viewHolder.setText(R.id.tv,item)
    }
}
