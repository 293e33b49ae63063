/*
 * Shows a cancelable, full-width dialog anchored to the bottom of the screen that lists the names
 * of the given StringListBean items and reports the one tapped. The constructor copies the list
 * into items, and the adapter renders that copy. A tap hands items[position] and its position to
 * the OnItemClickListener before dismissing. The listener should be set before the user taps a
 * row, because the click handler dereferences it with !!.
 */
package com.example.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.R
import com.example.base.bean.StringListBean
import com.example.base.databinding.DialogBottomMenuBinding

class StringBottomDialog(context: Context, stringList: List<StringListBean>) :
    Dialog(context, R.style.BottomDialog) {
    private val items: ArrayList<StringListBean> = ArrayList()
    private var adapter: StringArrAdapter? = null
    private var listener: OnItemClickListener? = null
    var mContext: Context? = context
    private lateinit var mBinding: DialogBottomMenuBinding

    init {
        // Entries are copied into a new list once here, so adding or removing entries in the
        // caller's list after construction does not reach the adapter.
        items.clear()
        items.addAll(stringList)
    }

    interface OnItemClickListener {
        fun onItemClick(stringListBean: StringListBean, position: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogBottomMenuBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        //设置 dialog 的宽高属性
        setDialogWindowAttr()
        initView()
    }

    fun setDialogWindowAttr() {
        val window: Window? = window
        window!!.setGravity(Gravity.BOTTOM)
        val lp: WindowManager.LayoutParams = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT

        window.attributes = lp
        this.setCancelable(true)
    }

    private fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        adapter = StringArrAdapter(items)
        mBinding.recyclerView.adapter = adapter
        adapter!!.setOnItemClickListener { adapter, view, position ->
            listener!!.onItemClick(items[position], position)
            dismiss()
        }
        this.findViewById<View>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    private class StringArrAdapter(data: List<StringListBean?>?) :
        BaseQuickAdapter<StringListBean?, BaseViewHolder>(R.layout.view_bottom_menu_item,
            data as MutableList<StringListBean?>?) {
        override fun convert(viewHolder: BaseViewHolder, item: StringListBean?) {
            viewHolder.setText(R.id.tvName, item!!.name)
        }
    }
}
