/*
 * Shows a full-screen, non-cancelable dialog that displays a withdrawal amount and takes a
 * six-digit password on an on-screen keypad. Keypad taps edit inputList, which is mirrored into
 * mlistPsd for PsdAdapter's digit row. The sixth digit calls withdraw, which posts the amount and
 * password. On success it notifies the OnConfirmListener and closes. On failure it either calls
 * lock() for code 40091 or clears the entry and shows the server message. mContext must be a
 * CommonBaseActivity, and the listener must be set before the reset link is tapped or a result
 * arrives.
 */
package com.velvevia.agent.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.base.R
import com.example.base.activity.CommonBaseActivity
import com.example.base.bean.HttpResult
import com.example.base.utils.MyLog
import com.example.base.utils.ScreenUtils
import com.velvevia.agent.adapter.shopmall.InputAdapter
import com.velvevia.agent.adapter.shopmall.PsdAdapter
import com.velvevia.agent.databinding.DialogWithdrawInputPasswordBinding
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator
import retrofit2.Call

/**
 * money is shown in pvMoney and also sent unchanged as the amount field of the request.
 */
class InputPassWordDialog1(private val mContext: Context, private val money: String) :
    Dialog(mContext, R.style.BottomDialog) {
    private lateinit var mBinding: DialogWithdrawInputPasswordBinding

    var psdAdapter: PsdAdapter? = null
    /**
     * This is the display copy of the entry, held by PsdAdapter. It is refilled in place, not
     * replaced, so the adapter keeps reading the same list.
     */
    var mlistPsd: ArrayList<String> = arrayListOf()
    var mlist: ArrayList<String> = arrayListOf()
    var adapter: InputAdapter? = null

    private val inputList = ArrayList<String>()
    private var listener: OnConfirmListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogWithdrawInputPasswordBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setDialogWindowAttr()
        initView()
    }

    private fun setDialogWindowAttr() {
        val window = window!!
        window.setGravity(Gravity.CENTER)
        val params = window.attributes
        params.width = ScreenUtils.getScreenWidth(mContext)
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = params
        setCancelable(false)
    }

    private fun initView() {
        mBinding.pvMoney.setPrice(money)
        psdAdapter = PsdAdapter(mlistPsd)
        mBinding.recyclerView.adapter = psdAdapter
        val manager1 = LinearLayoutManager(mContext)
        manager1.orientation = LinearLayoutManager.HORIZONTAL
        mBinding.recyclerView.layoutManager = manager1

        // In three columns the twelve labels form rows 1-2-3, 4-5-6, 7-8-9 and blank-0-x, so
        // positions 9 and 11 are the blank and delete keys.
        mlist.add("1")
        mlist.add("2")
        mlist.add("3")
        mlist.add("4")
        mlist.add("5")
        mlist.add("6")
        mlist.add("7")
        mlist.add("8")
        mlist.add("9")
        mlist.add("")
        mlist.add("0")
        mlist.add("x")


        adapter = InputAdapter(mlist)
        mBinding.gridView.adapter = adapter
        mBinding.gridView.layoutManager = GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)

        // key 9 is the blank key, key 11 deletes the last digit
        adapter!!.setOnItemClickListener { adapter, view, position ->
            MyLog.d("点击："+mlist[position])
            // Once six digits are entered, only the delete key is accepted until the entry changes.
            if (inputList.size >= 6 && position != 11) return@setOnItemClickListener
            when (position) {
                9 -> {}
                11 -> {
                    if (inputList.size > 0) inputList.removeAt(inputList.size - 1)
                }
                else -> inputList.add(mlist[position])
            }
            // The digits are joined in order, e.g. [1,2,3,4,5,6] gives "123456".
            var strInput = ""
            for (index in 0 until inputList.size) {
                strInput += inputList[index]
            }
            mlistPsd.clear()
            mlistPsd.addAll(inputList)
            psdAdapter!!.notifyDataSetChanged()
            // Entering the sixth digit sends a withdrawal request.
            if (inputList.size >= 6) {
                // The guard above blocks further digits, so one request goes out per completed
                // entry. Deleting a digit and typing another sends a new request.
                withdraw(strInput)
            }
        }

        // Unlike the reset link, the close icon dismisses without notifying the listener.
        findViewById<View>(com.velvevia.agent.R.id.ivClose).setOnClickListener { dismiss() }
        findViewById<View>(com.velvevia.agent.R.id.tv_reset_passWord).setOnClickListener {
            listener!!.onResetListener()
            dismiss()
        }
    }

    fun setOnConfirmListener(listener: OnConfirmListener?) {
        this.listener = listener
    }

    interface OnConfirmListener {
        fun onOKListener()
        /**
         * This is called instead of showing the error tip when the withdrawal fails with code
         * 40091.
         */
        fun lock()
        fun onResetListener()
    }


    fun withdraw(psd: String) {
        val map = mapOf("money" to money, "password" to psd)
        (mContext as CommonBaseActivity).showLoadingDialog()
        val call =
            RetrofitCreator.createApi().withdrawal(RetrofitCreator.getRequestBody(map))
        RetrofitCreator.requestData(call, object : ResponseCallback<HttpResult>() {
            override fun onSuccess(result: HttpResult?) {
                // The earlier cast smart-casts mContext to CommonBaseActivity, so the
                // loading-dialog calls resolve here.
                mContext.dismissLoadingDialog()
                listener!!.onOKListener()
                dismiss()
            }
            override fun onFail(code: Int, msg: String) {
                mContext.dismissLoadingDialog()
                // Code 40091 is passed to the listener's lock(). Every other code resets both
                // lists and the digit row and puts the server's message into the error tip.
                if (code==40091){
                    mlistPsd.clear()
                    listener!!.lock()
                }else{
                    mlistPsd.clear()
                    psdAdapter!!.notifyDataSetChanged()
                    inputList.clear()
                    mBinding.tvErrorTip.text=msg
                    mBinding.tvErrorTip.visibility=View.VISIBLE
                }
            }
        })
    }


}
