/*
 * Shows the user's bank cards from the server. A tapped card is either returned to the caller or,
 * from the button, the add or edit screen opens. initData reads the from_withdraw extra and loads
 * the list, and each load replaces the list contents, then updates the adapter, count label, empty
 * view and button text. The screen registers on EventBus in initView and unregisters in onDestroy,
 * and an UpdateEvent with isRefreshData set triggers a reload, as happens after AddBankCardAct
 * submits a card.
 */
package com.velvevia.agent.activity.set

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.base.bean.UpdateEvent
import com.example.base.utils.PaceItemDecoration
import com.example.base.view.StyleToastView
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.adapter.user.BankListAdapter
import com.velvevia.agent.bean.set.BankInfoBean
import com.velvevia.agent.bean.set.BankListResult
import com.velvevia.agent.databinding.ActBankListBinding
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BankListAct : BaseAct() {

    private lateinit var mBinding: ActBankListBinding
    /**
     * The adapter holds this same list instance, so dealData changes it in place instead of
     * assigning a new list.
     */
    var mlist = ArrayList<BankInfoBean>()
    var adapter : BankListAdapter? = null
    var from_withdraw = false
    override fun loadContentView(): View {

        mBinding = ActBankListBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        adapter = BankListAdapter(mlist)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.addItemDecoration(PaceItemDecoration(this, 10, 10))
        adapter!!.setOnItemClickListener { adapter, view, position ->
            if (from_withdraw){
                val intent = Intent()
                intent.putExtra("bank_bean",mlist[position])
                setResult(100,intent)
                finish()
            }
        }

        mBinding.btSubmit.setOnClickListener {
            // With no cards the button opens the add screen; otherwise it opens the edit screen
            // for the first card, passing its fields as extras.
            if(mlist.size == 0){
                startActivity(Intent(this,AddBankCardAct::class.java))
            }else{
                val bean = mlist[0]
                intent = Intent(this,EditBankCardAct::class.java)
                intent.putExtra("name",bean.username)
                intent.putExtra("bank_name",bean.bank_name)
                intent.putExtra("bank_branch",bean.bank_branch)
                intent.putExtra("bank_number",bean.bank_number)
                startActivity(intent)
            }
        }

    }

    override fun initData() {

        from_withdraw = intent.getBooleanExtra("from_withdraw",false)
        showLoadingDialog()
        getNetData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, where dealData updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(event: UpdateEvent) {
        if (event.isRefreshData) {
            getNetData()
        }
    }

    fun getNetData(){

        val call = RetrofitCreator.createApi().get_bank_list()
        RetrofitCreator.requestData(call!!,object  : ResponseCallback<BankListResult>(){
            override fun onSuccess(result: BankListResult?) {

                dismissLoadingDialog()
                val data = result!!.data!!
                dealData(data.bankInfo)

            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }

        })

    }

    fun dealData(data: List<BankInfoBean>?) {
        mlist.clear()
        mlist.addAll(data!!)
        adapter!!.notifyDataSetChanged()
        // The label shows the card count; for example, three cards give "我的卡（3）".
        mBinding.tvBankAmount.text = "我的卡（${data.size}）"
        // The empty view shows only for an empty list, and the button label switches to match the
        // add/edit branch of the submit click.
        mBinding.emptyView.visibility = if(mlist.size>0) View.GONE else View.VISIBLE
        mBinding.btSubmit.setText(if(mlist.size>0) "编辑银行卡" else "添加银行卡")

    }
}
