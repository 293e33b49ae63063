/*
 * Shows a centered, non-cancelable tip dialog 70% of the screen width, with a title, a message and
 * confirm/cancel buttons. Texts are stored in fields first, by setMessage or by assigning titleStr
 * directly. initData copies them into the views once during onCreate, so they must be set before
 * the first show. Confirm dismisses and then calls the registered onOkLisenter, while cancel only
 * dismisses.
 */
package com.example.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.example.base.R
import com.example.base.databinding.DialogTip1Binding
import com.example.base.utils.ScreenUtils

open class TigDialog1(context: Context) : Dialog(context, R.style.defaultDialog) {
    private var OkLisenter: onOkLisenter? = null
    private lateinit var mBinding: DialogTip1Binding
    var mContext: Context? = context
    var titleStr: String? = null
    var messageStr: String? = null
    var okStr: String? = null
    var cancelStr: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogTip1Binding.inflate(layoutInflater)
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
        // On a 1080 px wide screen this is 756 px.
        lp.width = (ScreenUtils.getScreenWidth(mContext) * 0.7).toInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT

        window.attributes = lp
        this.setCancelable(false)
    }

    fun initView() {
        mBinding.tvOk.setOnClickListener {
            dismiss()
            // Confirm needs setOkLisenter to have been given a non-null listener, since it is
            // dereferenced with !!.
            OkLisenter!!.OK()
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    fun initData() {
        // Each text is applied only when set, so null fields keep the text from the layout.
        if (titleStr != null){
            mBinding.title.text=titleStr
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

    interface onOkLisenter {
        fun OK()
    }

    fun setOkLisenter(OkLisenter: onOkLisenter?) {
        this.OkLisenter = OkLisenter
    }
}
