/*
 * Shows a logout confirm dialog at 70% of screen width that the back key cannot cancel. onCreate
 * inflates the binding, then sizes the window and wires the clicks. tvOk dismisses the dialog and
 * then calls the listener's OK(). tvCancel only dismisses it.
 */
package com.example.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.example.base.R
import com.example.base.databinding.DialogLogoutBinding
import com.example.base.utils.ScreenUtils

open class LogoutDialog(private val mContext: Context): Dialog(mContext, R.style.defaultDialog) {

    private lateinit var mBinding: DialogLogoutBinding
    private var OkLisenter: onOkLisenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogLogoutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setDialogWindowAttr()
        initView()
    }

    fun setDialogWindowAttr() {
        val window = window!!
        window.setGravity(Gravity.CENTER)
        val lp = window.attributes
        // With a screen width of 1080 this gives (1080 * 0.7).toInt() = 756.
        lp.width = (ScreenUtils.getScreenWidth(mContext) * 0.7).toInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        setCancelable(false)
    }

    fun initView() {
        mBinding.tvOk.setOnClickListener {
            dismiss()
            // The listener must be set before OK is tapped, because it is dereferenced with !!.
            OkLisenter!!.OK()
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    interface onOkLisenter {
        fun OK()
    }

    fun setOkLisenter(okLisenter: onOkLisenter?) {
        this.OkLisenter = okLisenter
    }

}
