/*
 * Shows a centered, non-cancelable dialog 80% of the screen width, with agree and cancel buttons
 * that only forward to the registered onOkLisenter. Neither button dismisses the dialog itself, so
 * the listener decides whether and when to close it.
 */
package com.example.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.example.base.R
import com.example.base.databinding.DialogRefuseAppAgreementBinding
import com.example.base.utils.ScreenUtils

class RefuseAppAgreementDialog(private val mContext: Context) : Dialog(mContext, R.style.defaultDialog) {
    private var OkLisenter: onOkLisenter? = null
    private lateinit var mBinding: DialogRefuseAppAgreementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogRefuseAppAgreementBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        //设置 dialog 的宽高属性
        setDialogWindowAttr()
        initView()
    }

    fun setDialogWindowAttr() {
        val window: Window? = window
        window!!.setGravity(Gravity.CENTER)
        val lp: WindowManager.LayoutParams = window.attributes
        // For example, a 1080 px wide screen gives 864 px, and toInt() drops any fraction.
        lp.width = (ScreenUtils.getScreenWidth(mContext) * 0.8).toInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT

        window.attributes = lp
        this.setCancelable(false)
    }

    fun initView() {
        // setOkLisenter must be called before the user taps either button, since both clicks
        // dereference the listener with !!.
        mBinding.tvAgreement.setOnClickListener {
            OkLisenter!!.agreement()
        }
        mBinding.tvCancel.setOnClickListener {
            OkLisenter!!.refuse()
        }
    }


    interface onOkLisenter {
        fun refuse()
        fun agreement()
    }

    fun setOkLisenter(OkLisenter: onOkLisenter?) {
        this.OkLisenter = OkLisenter
    }
}
