/*
 * Supplies flow-layout tags for SpeChildBean items from view_flowtag_item2, showing each name and
 * hiding children whose is_has is false.
 */
package com.velvevia.agent.adapter.shopmall

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.example.base.view.flowlayout.FlowLayout
import com.example.base.view.flowlayout.TagAdapter
import com.velvevia.agent.R
import com.velvevia.agent.bean.shopmall.SpeChildBean

class GoodTagAdapter2 : TagAdapter<SpeChildBean>() {
    override fun getView(parent: FlowLayout?, position: Int, bean: SpeChildBean): View {
        return (LayoutInflater.from(parent!!.context).inflate(R.layout.view_flowtag_item2, parent, false) as TextView).apply {
            text = bean.name.toString()
            // GONE removes an unavailable tag from the flow's measurement, but it keeps its
            // position index, so positions still match the full data list.
            visibility = if (bean.is_has) View.VISIBLE else View.GONE
        }
    }
}
