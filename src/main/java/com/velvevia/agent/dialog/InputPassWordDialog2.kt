/*
 * Collects a six-digit payment password through an on-screen keypad and submits it to pay one
 * order. Taps on a three-column key grid edit inputList; after each tap, mlistPsd is refilled from
 * inputList and the horizontal row of entered digits is redrawn. When the sixth digit arrives,
 * ai_bean_pay sends the order number and password, then reports success to the OnConfirmListener
 * or clears the entry and shows an error tip. The context is cast to OrderDetailAct to show and
 * hide its loading indicator, and setOnConfirmListener must be called before entry can finish or
 * reset is tapped.
 */
package com.velvevia.agent.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.base.R
import com.example.base.bean.HttpResult
import com.example.base.utils.MyLog
import com.example.base.utils.ScreenUtils
import com.velvevia.agent.activity.shopmall.OrderDetailAct
import com.velvevia.agent.adapter.shopmall.InputAdapter
import com.velvevia.agent.adapter.shopmall.PsdAdapter
import com.velvevia.agent.databinding.DialogInputPasswordBinding
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator

/**
 * 支付密码输入对话框
 * */
class InputPassWordDialog2 constructor(mContext: Context, order_no: String) :
    Dialog(mContext, R.style.BottomDialog) {
    /**
     * Inflated in onCreate; initView and the failure callback rely on it afterwards.
     */
    private lateinit var mBinding: DialogInputPasswordBinding
    var psdAdapter: PsdAdapter? = null
    /**
     * Backing list of psdAdapter, kept as a copy of inputList after every key tap.
     */
    var mlistPsd = arrayListOf<String>()
    /**
     * Key labels in grid order: indices 0 to 8 are digits 1 to 9, index 9 is blank, index 10 is
     * "0" and index 11 is the "x" delete key.
     */
    var mlist = arrayListOf<String>()
    /**
     * Digits entered so far, in order; the password is built from this list.
     */
    private val inputList = ArrayList<String>()
    var adapter: InputAdapter? = null
    private var listener: OnConfirmListener? = null
    private val mContext: Context
    private val order_no: String

    init {
        this.mContext = mContext
        this.order_no = order_no
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogInputPasswordBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setDialogWindowAttr()
        initView()
    }

    private fun setDialogWindowAttr() {

        val window = window!!
        //设置对话框中的view 居中
        window.setGravity(Gravity.CENTER)
        val lp = window.attributes
        //设置dialog 宽度为屏幕的宽度
        lp.width = ScreenUtils.getScreenWidth(mContext)
        //设置dialog 高度为屏幕的高度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp

        // The back key cannot close the dialog; ivClose and the reset link dismiss it.
        setCancelable(false)
    }

    private fun initView() {
        psdAdapter = PsdAdapter(mlistPsd)
        mBinding.recyclerView.adapter = psdAdapter
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mBinding.recyclerView.layoutManager = layoutManager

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
        // Three columns lay the twelve labels out as four rows, with the blank key bottom-left and
        // delete bottom-right.
        mBinding.gridView.layoutManager = GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        adapter!!.setOnItemClickListener { adapter, view, i ->
            MyLog.d("点击：" + mlist[i])
            // Once six digits are entered, only the delete key is accepted until the entry changes.
            if (inputList.size >= 6 && i != 11) return@setOnItemClickListener
            when (i) {
                // 空白键，不做处理
                9 -> {

                }
                // 删除键
                11 -> {
                    // Deleting with nothing entered leaves the entry unchanged.
                    if (inputList.size > 0) {
                        inputList.removeAt(inputList.size - 1)
                    }
                }
                else -> {
                    // Covers indices 0 to 8 and 10; tapping index 10 appends "0".
                    inputList.add(mlist[i])
                }
            }
            // Joins the digits in entry order, so ["1","2","3","4","5","6"] gives "123456".
            var psd = ""
            for (i in 0 until inputList.size) {
                psd += inputList[i]
            }
            mlistPsd.clear()
            mlistPsd.addAll(inputList)
            psdAdapter!!.notifyDataSetChanged()
            // The digit that brings the entry to six sends the request.
            if (inputList.size >= 6) {
                ai_bean_pay(psd)
            }
        }
        findViewById<View>(com.velvevia.agent.R.id.ivClose).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
        findViewById<View>(com.velvevia.agent.R.id.tv_reset_passWord).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Notifies the listener first, then closes the dialog.
                listener!!.onResetListener()
                dismiss()
            }
        })

    }

    interface OnConfirmListener {
        fun onOKListener()

        fun onResetListener()
    }

    fun setOnConfirmListener(listener: OnConfirmListener?) {
        this.listener = listener
    }

    fun ai_bean_pay(psd: String) {
        // Request body fields: the order number given to the constructor and the typed password.
        val m = mapOf("order_no" to order_no, "trade_password" to psd)
        (mContext as OrderDetailAct).showLoadingDialog()
        RetrofitCreator.requestData(
            RetrofitCreator.createApi().balance_pay(RetrofitCreator.getRequestBody(m))!!,
            object : ResponseCallback<HttpResult>() {
                override fun onSuccess(result: HttpResult?) {
                    mContext.dismissLoadingDialog()
                    // The dialog stays open here; what follows success is left to onOKListener.
                    listener!!.onOKListener()
                }

                override fun onFail(code: Int, msg: String) {
                    mContext.dismissLoadingDialog()
                    // Both lists are cleared so the next attempt starts from an empty entry;
                    // nothing in this class hides the error tip again.
                    mlistPsd.clear()
                    psdAdapter!!.notifyDataSetChanged()
                    inputList.clear()
                    mBinding.tvErrorTip.visibility = View.VISIBLE
                }
            })
    }
}
