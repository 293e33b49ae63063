/*
 * A centered tip dialog with a single confirm button. The caller sets the message and button text
 * through setMessage before the dialog is first shown. onCreate inflates the layout, sizes the
 * window, wires the button and copies the stored strings into the views only that one time, so a
 * later setMessage call does not change views that already exist.
 */
package com.example.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.example.base.R
import com.example.base.databinding.DialogTip3Binding
import com.example.base.utils.ScreenUtils

/**
 * @Classname TigDialog3
 * @Description 提示弹窗
 */
open class TigDialog3(context: Context) : Dialog(context, R.style.defaultDialog) {
    var messageStr: String? = null
    var okStr: String? = null

    private lateinit var mBinding: DialogTip3Binding
    var mContext: Context? = context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogTip3Binding.inflate(layoutInflater)
        setContentView(mBinding.root)

        setDialogWindowAttr()

        initView() //初始化界面数据
        initData()
    }

    fun setDialogWindowAttr() {
        val window: Window = window!!
        window.setGravity(Gravity.CENTER)
        val lp: ViewGroup.LayoutParams = window.attributes
        // The width is 70% of the screen width, so a 1080 px screen gives 756 px, and the height
        // wraps the content.
        lp.width = (ScreenUtils.getScreenWidth(mContext) * 0.7).toInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp as WindowManager.LayoutParams
        // With cancel disabled, back and outside touches do nothing, which leaves the confirm
        // button as the only way to close.
        setCancelable(false)
    }

    fun initView() {
        mBinding.tvOk.setOnClickListener { //确定
            dismiss()
        }
    }

    fun initData() {
        // The null checks keep the layout's own default text when the caller never set a string.
        if (messageStr != null) mBinding.tvMessage.text = messageStr
        if (okStr != null) mBinding.tvOk.text = okStr
    }

    fun setMessage(messageStr: String, okStr: String) {
        this.messageStr = messageStr
        this.okStr = okStr
    }
}
