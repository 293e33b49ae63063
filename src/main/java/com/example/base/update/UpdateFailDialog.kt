/*
 * Shows a centered, non-cancelable two-button dialog and reports the tapped button to a listener
 * the caller supplies. Callers set the text fields and the listener before show(). onCreate
 * inflates the binding, sizes the window, wires the clicks, then copies any non-null text into the
 * views, so only text set before onCreate is shown.
 */
package com.example.base.update

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.example.base.R
import com.example.base.databinding.DialogTip1Binding
import com.example.base.utils.ScreenUtils

/**
 * update failure
 */

class UpdateFailDialog(context: Context) : Dialog(context, R.style.defaultDialog) {
    var mContext: Context? = null
    private lateinit var mBinding: DialogTip1Binding
    var titleStr: String? = null
    var messageStr: String? = null
    var okStr: String? = null
    var cancelStr: String? = null
    private var OkLisenter: onOkLisenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogTip1Binding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setDialogWindowAttr()
        initView()
        initData()
    }

    fun setDialogWindowAttr() {
        val window = window
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        // Width is 70% of the screen width, e.g. a 1080-pixel screen gives 756; height wraps the
        // content.
        lp.width = (ScreenUtils.getScreenWidth(mContext) * 0.7).toInt()
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        // The back key and outside taps don't dismiss the dialog, so the user must tap one of the
        // two buttons.
        setCancelable(false)
    }

    fun initView() {
        mBinding.tvOk.setOnClickListener{
            // Dismisses before calling the listener, so the listener can open another dialog or
            // end the process after this one is gone; a listener must be set before any tap.
            dismiss()
            OkLisenter!!.OK()
        }
        mBinding.tvCancel.setOnClickListener{
            dismiss()
            OkLisenter!!.cancel()
        }
    }

    fun initData() {
        // Null fields keep the layout's default text.
        if (titleStr != null) {
            mBinding.title.text = titleStr
        }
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

    fun setOkLisenter(okLisenter: onOkLisenter?) {
        OkLisenter = okLisenter
    }

    /**
     * Stores the context before onCreate, because setDialogWindowAttr reads it to measure the
     * screen.
     */
    init {
        mContext = context
    }

    interface onOkLisenter {
        fun OK()
        fun cancel()
    }
}
