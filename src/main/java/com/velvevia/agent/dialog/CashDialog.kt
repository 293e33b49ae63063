/*
 * Full-width withdrawal prompt that shows the user's ai_bean_total from MyApplication. It does not
 * close on back presses. The confirm button dismisses the dialog and then calls the registered
 * listener, and the close button only dismisses it.
 */
package com.velvevia.agent.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.example.base.R
import com.velvevia.agent.MyApplication
import com.velvevia.agent.databinding.DialogCashBinding

/**
 * 提现的dialog
 */
open class CashDialog(val mContext: Context) : Dialog(mContext, R.style.defaultDialog) {
    private lateinit var mBinding: DialogCashBinding
    private var OkLisenter: onOkLisenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogCashBinding.inflate(layoutInflater)
        setContentView(mBinding.root);
        setDialogWindowAttr()
        initView()

    }

    fun setDialogWindowAttr() {
        val window = getWindow()!!;
        window.setGravity(Gravity.CENTER);
        val lp = window.getAttributes();
        // Unlike the other dialogs, this one spans the whole window width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //设置高度
        window.setAttributes(lp);
        setCancelable(false)
    }

    fun initView() {
        // Read once when the dialog is created, so MyApplication.userInfoBean must already be set;
        // later changes to it are not shown.
        mBinding.tvCash.text = MyApplication.userInfoBean!!.ai_bean_total.toString()
        mBinding.ivClose.setOnClickListener { dismiss() }
        mBinding.tvOk.setOnClickListener { dismiss()
            // The listener must be set before the user confirms, because it is called with !!.
            OkLisenter!!.ok()
        }
    }

    interface onOkLisenter {
        fun ok()
    }

    fun setOkLisenter(okLisenter: onOkLisenter?) {
        this.OkLisenter = okLisenter
    }

}
