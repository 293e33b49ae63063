/*
 * Shows a full-width, centered, non-cancelable dialog whose texts come from its layout, with a
 * close icon and a confirm button. Each button dismisses the dialog and then calls the matching
 * listener method, so setOkLisenter must be called before either button is tapped.
 */
package com.velvevia.agent.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.example.base.R
import com.velvevia.agent.databinding.DialogTip3Binding

class TipDialog3(val mContext: Context) : Dialog(mContext, R.style.defaultDialog) {


    private lateinit var mBinding: DialogTip3Binding

    private var OkLisenter:onOkLisenter? = null

    interface onOkLisenter {
        fun ok()
        fun close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogTip3Binding.inflate(layoutInflater)
        setContentView(mBinding.root)

        setDialogWindowAttr()
        initView()

    }

    fun setDialogWindowAttr() {
        val win = window!!
        win.setGravity(Gravity.CENTER)
        val lp = win.attributes
        // MATCH_PARENT spans the screen width, while the height follows the content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        win.attributes = lp
        // Back presses and outside touches do not close it, which leaves that to the two buttons.
        this@TipDialog3.setCancelable(false)
    }

    fun initView() {
        mBinding.ivClose.setOnClickListener {
            dismiss()
            OkLisenter!!.close()

        }
        mBinding.tvOk.setOnClickListener {
            dismiss()
            OkLisenter!!.ok()
        }
    }

    /**
     * 设置确认回调
     */
    fun setOkLisenter(okLisenter: onOkLisenter?) {
        this.OkLisenter = okLisenter
    }



}
