/*
 * Shows delivery tracking for a single order. initData reads order_no from the intent and calls
 * getNetData, which posts it to get_order_deliver. On success, dealData builds all of the screen's
 * content. That content is the status text, a new adapter with the combined address, a header with
 * the carrier name, tracking number, logo, a copy action and a service-phone dialog, and the trace
 * list. initView is empty, so nothing is shown until the response arrives.
 */
package com.velvevia.agent.activity.cloud

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.example.base.dialog.PhoneDialog
import com.example.base.utils.AppUtil
import com.example.base.view.StyleToastView
import com.velvevia.agent.R
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.adapter.cloud.LogisticsAdapter
import com.velvevia.agent.bean.address.LogisticBean
import com.velvevia.agent.bean.cloud.LogisticsResult
import com.velvevia.agent.databinding.ActLogisticsBinding
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator

/**
 * 物流信息
 */
class LogisticsAct : BaseAct() {
    var adapter: LogisticsAdapter? = null
    /**
     * Taken from the "order_no" extra and sent unchanged. It is null if the extra is absent.
     */
    var order_no : String? = null
    /**
     * Joined with no separators: province, city, district and address, then a newline, then name
     * and phone.
     */
    var delivery_address : String? = null
    private val mlist = ArrayList<LogisticBean>()
    private lateinit var mBinding: ActLogisticsBinding
    override fun loadContentView(): View {
        mBinding = ActLogisticsBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        order_no = intent.getStringExtra("order_no")
        showLoadingDialog()
        getNetData()
    }

    fun getNetData(){
        val map = mapOf(
            "order_no" to order_no,
        )
        val call = RetrofitCreator.createApi().get_order_deliver(RetrofitCreator.getRequestBody(map))
        RetrofitCreator.requestData(call!!, object : ResponseCallback<LogisticsResult>() {
            override fun onSuccess(result: LogisticsResult?) {
                dismissLoadingDialog()
                val data = result!!.data
                dealData(data!!)
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }

        })
    }

    fun dealData(data: LogisticsResult.Data) {
        mBinding.tvStatusStr.text = "物流状态： " + data.state_str
        delivery_address = data.delivery_province + data.delivery_city + data.delivery_district + data.delivery_address + "\n" + data.delivery_name + data.delivery_phone
        // The adapter is built here, not in initView, because it needs the address string from the
        // response.
        adapter  =LogisticsAdapter(mlist, delivery_address!!)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        // The header is added to the adapter and is not part of mlist, so it does not count in the
        // mlist.size check below.
        val head = layoutInflater.inflate(R.layout.item_head_logistics, null)
        adapter!!.addHeaderView(head)
        val tvLogisticCompany = head.findViewById<TextView>(R.id.tvLogisticCompany)
        tvLogisticCompany.text = data.plat
        val tvLogisticNo = head.findViewById<TextView>(R.id.tvLogisticNo)
        tvLogisticNo.text = data.code
        val ivLogo = head.findViewById<ImageView>(R.id.ivLogo)
        Glide.with(this).load(data.logo).dontAnimate().placeholder(com.example.base.R.mipmap.icon_good_default)
            .error(com.example.base.R.mipmap.icon_good_default).into(ivLogo)
        head.findViewById<View>(R.id.tvCopy).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Copies the tracking number view's current text, which is data.code.
                AppUtil.copyContent(tvLogisticNo.text.toString())
            }
        })
        head.findViewById<View>(R.id.tvServicePhone).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The dialog opens only when tel is non-empty. Otherwise the tap does nothing.
                if (!TextUtils.isEmpty(data.tel)){
                    PhoneDialog(this@LogisticsAct).apply {
                        setMessage(data.tel!!)
                        show()
                    }
                }
            }
        })

        // Cleared before refilling so that a second call to dealData does not duplicate entries.
        mlist.clear()
        mlist.addAll(data.trace_list.orEmpty())
        // A placeholder with fieldType top is put first only when there are trace entries; with
        // none, the list stays empty and the empty view shows.
        if (!data.trace_list.isNullOrEmpty()){
            val bean = LogisticBean()
            bean.fieldType = LogisticBean.top
            mlist.add(0, bean)
        }
        adapter!!.notifyDataSetChanged()
        // The check uses mlist, not the adapter's item count, so the header does not hide the
        // empty view.
        mBinding.emptyView.visibility = if (mlist.size == 0) View.VISIBLE else View.GONE
    }
}
