/*
 * Bottom sheet that shows a price and a two-row list of payment types, keeps exactly one row
 * selected, and reports the chosen type code through onOkLisenter when submit is tapped. onCreate
 * inflates the binding, sizes the window, then initView builds the list and wires the clicks, so
 * the views exist only after the dialog is first shown. pay_type starts at 0, which matches the
 * row that is preselected.
 */
package com.velvevia.agent.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.base.R
import com.velvevia.agent.adapter.shopmall.PayTypeAdapter
import com.velvevia.agent.bean.shopmall.PayTypeBean
import com.velvevia.agent.databinding.DialogTopay1Binding

open class PayTypeDialog1(context: Context, price: String) : Dialog(context, R.style.BottomDialog) {
    private lateinit var mBinding: DialogTopay1Binding

    var mlist = arrayListOf<PayTypeBean>()
    var adapter: PayTypeAdapter? = null

    var mContext: Context? = context
    /**
     * Holds the type field of the last tapped row and is written only by the item click handler,
     * so a dialog with no tap submits 0.
     */
    var pay_type = 0  //0微信   1支付宝
    var price: String? = price

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogTopay1Binding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setDialogWindowAttr()
        initView()
    }

    fun setDialogWindowAttr() {
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        setCancelable(false)
    }

    fun initView() {

        mBinding.PVprice.setPrice(price)

        // Cleared first so that calling initView again does not add duplicate rows.
        mlist.clear()
        mlist.add(PayTypeBean("微信", com.velvevia.agent.R.mipmap.icon_pay_wechat, true, 0))
        mlist.add(PayTypeBean("支付宝", com.velvevia.agent.R.mipmap.icon_pay_alipay, false, 1))

        adapter = PayTypeAdapter(mlist)
        mBinding.rvPayType.adapter = adapter
        mBinding.rvPayType.layoutManager = LinearLayoutManager(mContext)
        // Single selection: every row is unselected, then row i is selected and the whole list is
        // redrawn.
        adapter!!.setOnItemClickListener { _, view, i ->
            for (bean in mlist) {
                bean.isSelect = false
            }
            mlist[i].isSelect = true
            pay_type = mlist[i].type
            adapter!!.notifyDataSetChanged()
        }

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        //-------------提交-------------//
        mBinding.rtvSubmit.setOnClickListener {
            // Dismisses before notifying. A listener must already be set, because OkLisenter is
            // dereferenced with !!.
            dismiss()
            OkLisenter!!.OK(pay_type)
        }
    }

    interface onOkLisenter {
        fun OK(pay_type: Int)
    }

    private var OkLisenter: onOkLisenter? = null
    fun setOkLisenter(okLisenter: onOkLisenter?) {
        OkLisenter = okLisenter
    }

}
