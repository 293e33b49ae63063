/*
 * Shows a centered, non-cancelable tip dialog 70% of the screen width, with a message and
 * confirm/cancel buttons but no title. setMessage stores the three texts, and initData copies any
 * non-null ones into the views once in onCreate, so the call has to come before the first show.
 * Confirm dismisses and then calls the registered onOkLisenter, while cancel only dismisses.
 */
package com.example.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.example.base.R
import com.example.base.databinding.DialogTip2Binding
import com.example.base.utils.ScreenUtils

open class TigDialog2(context: Context) : Dialog(context, R.style.defaultDialog) {
    private var OkLisenter: onOkLisenter? = null
    private lateinit var mBinding: DialogTip2Binding
    var mContext: Context? = context
    var messageStr: String? = null
    var okStr: String? = null
    var cancelStr: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogTip2Binding.inflate(layoutInflater)
        setContentView(mBinding.root)
        //设置 dialog 的宽高属性
        setDialogWindowAttr()
        initView()
        initData()
    }

    fun setDialogWindowAttr() {
        val window: Window? = window
        window!!.setGravity(Gravity.CENTER)
        val lp: WindowManager.LayoutParams = window.attributes
        // For example, a screen width of 1080 px gives 756 px, truncated by toInt().
        lp.width = (ScreenUtils.getScreenWidth(mContext) * 0.7).toInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT

        window.attributes = lp
        this.setCancelable(false)
    }

    fun initView() {
        mBinding.tvOk.setOnClickListener {
            dismiss()
            // A non-null listener must be set through setOkLisenter beforehand, since it is
            // dereferenced with !!.
            OkLisenter!!.OK()
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    fun initData() {
        // Null fields leave the layout's own text in place.
        if (messageStr != null) {
            mBinding.tvMessage.text = messageStr
        }
        if (okStr != null) {
            mBinding.tvOk.text = okStr
        }
        if (cancelStr != null) {
            mBinding.tvCancel.text = cancelStr
        }
    }

    fun setMessage(messageStr: String, okStr: String, cancelStr: String) {
        this.messageStr = messageStr
        this.okStr = okStr
        this.cancelStr = cancelStr
    }

    interface onOkLisenter {
        fun OK()
    }

    fun setOkLisenter(OkLisenter: onOkLisenter?) {
        this.OkLisenter = OkLisenter
    }
}
