/*
 * Shows a full-screen, non-cancelable dialog where the user enters a six-digit trade password on
 * an on-screen keypad to pay an order. Keypad taps edit inputList. Each change is copied into
 * mlistPsd so PsdAdapter redraws the digit row. The sixth digit calls ai_bean_pay, which posts the
 * order number and password. On success it notifies the OnConfirmListener and closes; on failure
 * it clears the entry. The listener must be set first, and mContext must be a CommonBaseActivity.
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
import com.example.base.view.StyleToastView
import com.velvevia.agent.adapter.shopmall.InputAdapter
import com.velvevia.agent.adapter.shopmall.PsdAdapter
import com.velvevia.agent.databinding.DialogInputPasswordBinding
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator
import retrofit2.Call

/**
 * order_no is sent unchanged as the order field of the payment request.
 */
class InputPassWordDialog(private val mContext: Context, private val order_no: String) :
    Dialog(mContext, R.style.BottomDialog) {
    private lateinit var mBinding: DialogInputPasswordBinding

    var psdAdapter: PsdAdapter? = null
    /**
     * This is the display copy of the entry, held by PsdAdapter. It is refilled in place, not
     * replaced, so the adapter keeps reading the same list.
     */
    var mlistPsd: ArrayList<String> = arrayListOf()
    var mlist: ArrayList<String> = arrayListOf()
    var adapter: InputAdapter? = null

    /**
     * This is the authoritative entry of at most six digits; mlistPsd is only rebuilt from it.
     */
    private val inputList = ArrayList<String>()
    private var listener: OnConfirmListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogInputPasswordBinding.inflate(layoutInflater)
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
        // Back presses and outside taps do not dismiss the dialog, so it closes only through the
        // close icon, the reset link or a successful payment.
        setCancelable(false)
    }

    private fun initView() {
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
                    // Delete on an empty entry is ignored.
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
            // The digit that brings the entry to six sends the request.
            if (inputList.size >= 6) {
                // The guard above blocks further digits, so one request goes out per completed
                // entry. Deleting a digit and typing another sends a new request.
                ai_bean_pay(strInput)
            }
        }
        findViewById<View>(com.velvevia.agent.R.id.ivClose).setOnClickListener {
            listener!!.onCancel()
            dismiss()
        }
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
        fun onCancel()
        fun onResetListener()
    }


    fun ai_bean_pay(psd: String) {
        val map = mapOf("order_no" to order_no, "trade_password" to psd)
        (mContext as CommonBaseActivity).showLoadingDialog()
        val call =
            RetrofitCreator.createApi().balance_pay(RetrofitCreator.getRequestBody(map))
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
                StyleToastView.showToastShort(msg)
                // Both lists are emptied and the row redrawn, so the next attempt starts from zero
                // digits.
                mlistPsd.clear()
                psdAdapter!!.notifyDataSetChanged()
                inputList.clear()
                mBinding.tvErrorTip.visibility=View.VISIBLE
            }
        })
    }


}
