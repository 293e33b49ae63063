/*
 * Shows one row per spec group, with the group name and a tag flow of its child options, and
 * reports tag taps to the listener set with setOnclickItem. Callers change the data through
 * addItems or clear, and neither method notifies RecyclerView, so the caller must refresh after
 * changing it. Each holder owns one GoodTagAdapter2 bound to its TagFlowLayout, and bind swaps in
 * that group's child list.
 */
package com.velvevia.agent.adapter.shopmall

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.base.view.flowlayout.FlowLayout
import com.example.base.view.flowlayout.TagFlowLayout
import com.velvevia.agent.R
import com.velvevia.agent.bean.shopmall.SpeBean
import com.velvevia.agent.bean.shopmall.SpeChildBean

class BuyAttrAdapter2(private val mContext: Context) : RecyclerView.Adapter<BuyAttrAdapter2.ViewHolder>() {
    private var onclickItem: OnclickItem? = null
    private var items: ArrayList<SpeBean> = ArrayList()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_buy_attr, viewGroup, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(v: ViewHolder, position: Int) {
        v.bind(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A null list is ignored; otherwise the new groups are appended after the existing ones
     * instead of replacing them.
     */
    fun addItems(list: List<SpeBean>?) {

        list?.let { items.addAll(it) }
    }

    fun getItems(): List<SpeBean> {
        return items
    }

    fun clear() {
        items.clear()
    }

    fun setOnclickItem(onclickItem: OnclickItem?) {
        this.onclickItem = onclickItem
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun interface OnclickItem {
        fun OnclickTag(position: Int, index: Int, name: String?)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvName: TextView
        private val flowLayout: TagFlowLayout
        /**
         * Holds the row index from the latest bind; the tag click listener reads it later.
         */
        private var pos = 0
        var tagAdapter: GoodTagAdapter2

        fun bind(position: Int) {
            pos = position
            val bean = items[pos]
            tvName.text = bean.name
            tagAdapter.setItems(bean.list as MutableList<SpeChildBean>?)
        }

        init {
            tvName = itemView.findViewById(R.id.tvName)
            flowLayout = itemView.findViewById(R.id.flowLayout)
            tagAdapter = GoodTagAdapter2()
            flowLayout.adapter = tagAdapter
            flowLayout.setEnableCancelSelected(false)
            flowLayout.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
                override fun onTagClick(view: View, position: Int, parent: FlowLayout, pos: Boolean): Boolean {
                    // The qualified pos is needed because the callback's Boolean parameter is also
                    // named pos. Here position is the tapped tag's index within the group, so
                    // tapping the third tag of row 1 reports (1, 2, that tag's name).
                    val bean = items[this@ViewHolder.pos]
                    onclickItem!!.OnclickTag(this@ViewHolder.pos, position, bean.list!![position].name)
                    return true
                }
            })
        }
    }
}
