/*
 * Shows a centered dialog that the back key cannot cancel, with two choices, tvOut and tvAgain.
 * onCreate inflates the binding before it sizes the window and wires the clicks. Each tap goes to
 * out() or again() on the listener given to setOkLisenter. The dialog does not dismiss itself on
 * either tap.
 */
package com.example.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.example.base.R
import com.example.base.databinding.DialogAppOutBinding
import com.example.base.utils.ScreenUtils

open class AppOutDialog(context: Context) : Dialog(context, R.style.defaultDialog) {

    private var OkLisenter: onOkLisenter? = null
    private lateinit var mBinding: DialogAppOutBinding
    var mContext: Context? = context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogAppOutBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setDialogWindowAttr()
        initView()
    }

    fun setDialogWindowAttr() {
        val window = window!!
        window.setGravity(Gravity.CENTER)
        val lp = window.attributes
        // The width is 80% of the screen, so a width of 720 gives 576.
        lp.width = (ScreenUtils.getScreenWidth(mContext) * 0.8).toInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        setCancelable(false)
    }

    fun initView() {
        // The listener must be set before a tap, because both handlers use !!.
        mBinding.tvOut.setOnClickListener {
            OkLisenter!!.out()
        }
        mBinding.tvAgain.setOnClickListener {
            OkLisenter!!.again()
        }
    }

    interface onOkLisenter {
        fun out()
        fun again()
    }

    fun setOkLisenter(okLisenter: onOkLisenter?) {
        this.OkLisenter = okLisenter
    }
}
