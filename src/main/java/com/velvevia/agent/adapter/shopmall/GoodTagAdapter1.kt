/*
 * Supplies flow-layout tags for GoodSpeBean items, each a TextView inflated from
 * view_flowtag_item1 that shows goods_name.
 */
package com.velvevia.agent.adapter.shopmall

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.example.base.view.flowlayout.FlowLayout
import com.example.base.view.flowlayout.TagAdapter
import com.velvevia.agent.R
import com.velvevia.agent.bean.shopmall.GoodSpeBean

class GoodTagAdapter1 : TagAdapter<GoodSpeBean>() {
    override fun getView(parent: FlowLayout?, position: Int, bean: GoodSpeBean): View {
         // parent is dereferenced with !!, and attachToRoot is false, so the FlowLayout itself
         // adds the returned view.
         return (LayoutInflater.from(parent!!.context).inflate(R.layout.view_flowtag_item1, parent, false) as TextView).apply {
            text = bean.goods_name
        }
    }
}
