/*
 * Shows the details of one refund. initData reads the refund number from the launching Intent,
 * shows a loading dialog and posts that number to the refund-details endpoint. On success dealData
 * appends the refunded items to the list shared with GoodAdapter8 and fills the price, number and
 * time fields. initView must run before any response arrives, because dealData notifies the
 * adapter it creates and both copy buttons read refund_order_no.
 */
package com.velvevia.agent.activity.shopmall

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.base.utils.AppUtil
import com.example.base.view.StyleToastView
import com.velvevia.agent.R
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.activity.user.ServiceAct
import com.velvevia.agent.adapter.shopmall.GoodAdapter8
import com.velvevia.agent.bean.shopmall.GoodBean
import com.velvevia.agent.bean.shopmall.OrderBean
import com.velvevia.agent.bean.shopmall.OrderDetailResult
import com.velvevia.agent.databinding.ActOrderDetail02Binding
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator

class OrderDetailAct2 : BaseAct() {

    private lateinit var mBinding:ActOrderDetail02Binding
    /**
     * Backing list handed to GoodAdapter8 in initView; dealData only appends to it, so each
     * successful request adds its items once.
     */
    val mlist= ArrayList<GoodBean>()
    var adapter:GoodAdapter8?=null
    /**
     * Set in initData from the "refund_order_no" extra, and null if the extra is absent; it is
     * both the request value and the text handed to AppUtil.copyContent.
     */
    var refund_order_no :String?=null

    override fun loadContentView(): View {
      mBinding = ActOrderDetail02Binding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.titleView.setRightImage({
                startActivity(Intent(this, ServiceAct::class.java))
        }, R.mipmap.icon_service_02)

        adapter = GoodAdapter8(mlist)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)

        mBinding.rtvCopy.setOnClickListener {
            AppUtil.copyContent(refund_order_no)
        }

        // Like rtvCopy, this copies refund_order_no from the Intent, not the order_no text shown
        // in tvOrderNo.
        mBinding.rtvCopy2.setOnClickListener {
            AppUtil.copyContent(refund_order_no)
        }

    }

    override fun initData() {
        refund_order_no = intent.getStringExtra("refund_order_no")
        showLoadingDialog()
        getNetData()
    }

    fun getNetData() {
        val map = mapOf(
            "refund_order_no" to refund_order_no
        )
        RetrofitCreator.requestData(RetrofitCreator.createApi().get_refund_details(RetrofitCreator.getRequestBody(map))!!,
            object : ResponseCallback<OrderDetailResult>() {
                // Closes the dialog first, then hands the result's data to dealData; result and
                // data are both asserted non-null.
                override fun onSuccess(result: OrderDetailResult?) {
                    dismissLoadingDialog()
                    dealData(result!!.data!!)
                }

                // On failure only the server message is toasted, and the item list and fields stay
                // empty.
                override fun onFail(code: Int, msg: String) {
                    dismissLoadingDialog()
                    StyleToastView.showToastShort(msg)
                }
            })
    }

    fun dealData(data: OrderBean) {
        mlist.addAll(data.order_item!!)
        adapter!!.notifyDataSetChanged()
        mBinding.pvRefundPrice.setPrice(data.refund_should_amount)
        mBinding.pvActualPrice.setPrice(data.return_amount)
        mBinding.tvOrderNo.text = data.order_no
        mBinding.tvRefundNo.text = data.refund_order_no
        // Each label is a fixed prefix joined to a server field; Kotlin string concatenation
        // appends a null field as the text "null".
        mBinding.tvRefundType.text = "退款方式：" + data.pay_type_str
        mBinding.tvApplyTime.text = "申请时间：" + data.create_at
        mBinding.tvCompleteTime.text = "完成时间：" + data.complete_at
       // Hides the completion row when complete_at is null or empty, so the prefix is never shown
       // without a time.
       mBinding.tvCompleteTime.visibility=
            if (TextUtils.isEmpty(data.complete_at))View.GONE else View.VISIBLE
    }
}
