/*
 * Shows the user's address list fetched from the server. When opened with the "is_select" extra
 * set to true, it returns the tapped address to the caller. initData reads the flag and starts the
 * first load, and getNetData refills the shared mlist through dealData. Adding an address opens
 * EditAddressAct with request code 1, and the list is reloaded only when that screen returns
 * result code 100.
 */
package com.velvevia.agent.activity.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.base.utils.MyLog
import com.example.base.utils.PaceItemDecoration
import com.example.base.view.StyleToastView
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.adapter.user.AddressAdapter
import com.velvevia.agent.bean.user.AddressBean
import com.velvevia.agent.bean.user.AddressListResult
import com.velvevia.agent.databinding.ActAddressListBinding
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator

class AddressListAct : BaseAct() {
    /**
     * Set in loadContentView, so initView and every later use depend on that running first.
     */
    private lateinit var mBinding: ActAddressListBinding

    /**
     * The adapter holds this list, so it is cleared and refilled in place rather than replaced.
     */
    private val mlist = ArrayList<AddressBean>()
    private lateinit var adapter: AddressAdapter

    /**
     * False by default, so item taps do nothing unless the caller asked for selection.
     */
    var is_select=false

    override fun loadContentView(): View {
        mBinding = ActAddressListBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvSubmit.setOnClickListener {
            val intent = Intent(this, EditAddressAct::class.java)
            startActivityForResult(intent,1)
        }

        adapter = AddressAdapter(mlist)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.addItemDecoration(PaceItemDecoration(this, 12,0))

        adapter.setOnItemClickListener { baseAdapter, view, i ->
            MyLog.d("点击了${is_select}")
            if (is_select){
                var intent = Intent()
                // Position i indexes mlist directly, which matches the adapter because the adapter
                // was built on mlist.
                intent.putExtra("address",mlist[i])
                // Result code 101 tells the caller that the "address" extra holds the chosen
                // AddressBean.
                setResult(101,intent)
                finish()
            }
        }

    }

    override fun initData() {
        is_select =intent.getBooleanExtra("is_select",false)
        showLoadingDialog()
        getNetData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result leaves the current list untouched.
        if (requestCode==1&&resultCode==100){
            getNetData()
        }
    }



    fun getNetData() {
        val call = RetrofitCreator.createApi().get_address_list()

        RetrofitCreator.requestData(call!!, object : ResponseCallback<AddressListResult>() {

            override fun onSuccess(result: AddressListResult?) {
                dismissLoadingDialog()
                // A null result or null data throws here, after the dialog is already dismissed.
                dealData(result!!.data!!.user_address_list)
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }
        })
    }

    private fun dealData(data: List<AddressBean>?) {
        mlist.clear()
        mlist.addAll(data!!)
        adapter.notifyDataSetChanged()

        // Both checks use the count after the refill, so an empty response hides the list and
        // shows emptyView.
        mBinding.recyclerView.visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
        mBinding.emptyView.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

}
