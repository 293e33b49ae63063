/*
 * Shows a server-loaded list of gift packages, lets the user pick one, creates an order for it and
 * then starts payment. getNetData passes the response to dealData, which refills mlist (the list
 * the adapter shows) and preselects the first entry. Each selection path stores the chosen id in
 * id_2 and writes its gift_total into tvGiftPrice. create_order sends id_2 and keeps the returned
 * order_no, and showPayTypeDialog reads the price back from tvGiftPrice. dealPayResult forwards a
 * successful payment to PayResultAct.
 */
package com.velvevia.agent.activity.gift

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.base.utils.PaceItemDecoration
import com.example.base.view.StyleToastView
import com.velvevia.agent.R
import com.velvevia.agent.activity.shopmall.PayAct
import com.velvevia.agent.activity.shopmall.PayResultAct
import com.velvevia.agent.activity.user.LevelStateAct
import com.velvevia.agent.adapter.gift.GiftAdapter
import com.velvevia.agent.bean.gift.GiftListResult
import com.velvevia.agent.bean.shopmall.CreateOrderResult
import com.velvevia.agent.databinding.ActGiftGoodBinding
import com.velvevia.agent.dialog.PayTypeDialog1
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator

class GiftGoodAct : PayAct() {
    private lateinit var mBinding: ActGiftGoodBinding
    private lateinit var adapter: GiftAdapter
    private val mlist = ArrayList<GiftListResult.GiftGoodBean>()
    /**
     * Sent as gift_id. It stays 0 until dealData or a tap sets it, so submitting before the list
     * arrives sends 0.
     */
    private var id_2 = 0

    override fun loadContentView(): View {
        mBinding = ActGiftGoodBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleView.setRightTextBtn({
            startActivity(Intent(this, LevelStateAct::class.java))
        }, "权益说明")
        adapter = GiftAdapter(mlist)
        mBinding.recyclerView.setAdapter(adapter)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.addItemDecoration(PaceItemDecoration(this, 10, 10))
        // A row tap selects the gift just as the ll_select child does, then also opens
        // GiftGoodDetailAct with the gift id as the "id" extra.
        adapter.setOnItemClickListener { adapter, view, position ->
            for (config in mlist) {
                config.set_select(false)
            }
            mlist[position].set_select(true)
            adapter.notifyDataSetChanged()
            mBinding.tvGiftPrice.setText(mlist[position].gift_total)
            id_2 = mlist[position].id
            var intent = Intent(this, GiftGoodDetailAct::class.java)
            intent.putExtra("id", mlist[position].id)
            startActivity(intent)
        }
        // Only the ll_select child is handled here, and it changes the selection without leaving
        // this screen.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ll_select) {
                for (config in mlist) {
                    config.set_select(false)
                }
                mlist[position].set_select(true)
                adapter.notifyDataSetChanged()
                mBinding.tvGiftPrice.setText(mlist[position].gift_total)
                id_2 = mlist[position].id
            }
        }
        mBinding.rtvSubmit.setOnClickListener {
            create_order()
        }
    }

    override fun initData() {
        getNetData()
    }

    fun getNetData() {
        showLoadingDialog()
        val call = RetrofitCreator.createApi().gift_list()
        // The loading dialog opened above is dismissed on both success and failure.
        RetrofitCreator.requestData(call!!, object : ResponseCallback<GiftListResult>() {
            override fun onSuccess(result: GiftListResult?) {
                dismissLoadingDialog()
                dealData(result!!.data!!)
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }
        })
    }

    private fun dealData(result: GiftListResult.Data) {
        // The list is refilled in place because the adapter was built on this same instance. With
        // three gifts, the first is marked, and its id and gift_total become current. With an
        // empty list, id_2 and the price text keep their earlier values.
        mlist.clear()
        mlist.addAll(result.list!!)
        if (mlist.size > 0) {
            mlist[0].set_select(true)
            id_2=mlist[0].id
            mBinding.tvGiftPrice.setText(mlist[0].gift_total)
        }
        adapter.notifyDataSetChanged()
    }

    fun create_order() {
        // The body carries only gift_id; for example, id_2 = 7 gives gift_id 7.
        val map = mapOf<String, Int>(
            "gift_id" to id_2,
        )
        showLoadingDialog()
        val call = RetrofitCreator.createApi().gift_create_order(RetrofitCreator.getRequestBody(map))
        RetrofitCreator.requestData(call!!, object : ResponseCallback<CreateOrderResult>() {
            override fun onSuccess(result: CreateOrderResult?) {
                dismissLoadingDialog()
                // order_no is stored before the dialog opens so that dealPayResult can pass it on
                // afterwards.
                order_no = result!!.data!!.order_no
                showPayTypeDialog()
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }
        })
    }

    fun showPayTypeDialog() {
        // The amount comes from the displayed text, so it matches whichever gift_total was shown
        // last.
        val price = mBinding.tvGiftPrice.text.toString()
        val dialog = PayTypeDialog1(this, price)
        dialog.setOkLisenter(object : PayTypeDialog1.onOkLisenter {
            override fun OK(type: Int) {
                // Type 0 calls pre_wechat_pay and type 1 calls pre_ali_pay; any other value does
                // nothing.
                when (type) {
                    0 -> {
                        pre_wechat_pay()
                    }
                    1 -> {
                        pre_ali_pay()
                    }
                }
            }
        })
        dialog.show()
    }

    override fun dealPayResult(b: Boolean) {
        // Only a true result navigates. finish removes this screen, so going back skips the gift
        // list.
        if (b) {
            intent = Intent(this, PayResultAct::class.java)
            intent.putExtra("result", b)
            intent.putExtra("order_no", order_no)
            startActivity(intent)
            finish()
        }
    }
}
