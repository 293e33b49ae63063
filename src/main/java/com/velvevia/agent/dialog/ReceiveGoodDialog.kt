/*
 * Centered confirmation dialog with OK and cancel buttons. OK dismisses it and then calls the
 * listener, while cancel only dismisses it. Because it cannot be cancelled, only one of the two
 * buttons closes it.
 */
package com.velvevia.agent.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.example.base.R
import com.example.base.utils.ScreenUtils
import com.velvevia.agent.databinding.DialogReceiveGoodBinding

open class ReceiveGoodDialog(private val mContext: Context) : Dialog(mContext, R.style.defaultDialog) {

    private lateinit var mBinding: DialogReceiveGoodBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogReceiveGoodBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setDialogWindowAttr()
        initView()
    }

    fun setDialogWindowAttr() {
        val window = window!!
        window.setGravity(Gravity.CENTER)
        val lp = window.attributes
        // The width is 70% of the screen width, truncated by toInt. For example, a 1080 px screen
        // gives 756 px.
        lp.width = (ScreenUtils.getScreenWidth(mContext) * 0.7).toInt()
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        setCancelable(false)
    }

    fun initView() {

        mBinding.tvOk.setOnClickListener {
            dismiss()
            // setOkLisenter must have been called before OK is tapped, because the listener is
            // dereferenced with !!.
            OkLisenter!!.OK()
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    interface onOkLisenter {
        fun OK()
    }

    private var OkLisenter: onOkLisenter? = null
    fun setOkLisenter(okLisenter: onOkLisenter?) {
        OkLisenter = okLisenter
    }
}
