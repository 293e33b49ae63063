/*
 * Centered, non-cancellable notice that shows the reward numbers passed in through setMessage and
 * calls the listener when OK is tapped.
 */
package com.velvevia.agent.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.example.base.R
import com.velvevia.agent.databinding.DialogSignInSucessfulBinding

class SignInSuccessfulDialog(private val mContext: Context) : Dialog(mContext, R.style.defaultDialog) {

    private lateinit var mBinding: DialogSignInSucessfulBinding

    private var integral = 0 //奖励积分
    private var top = 0 //奖励云宝

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogSignInSucessfulBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setDialogWindowAttr()
        initView()
        // initData reads integral and top only once, here, so setMessage must be called before the
        // first show. Later calls do not update the labels.
        initData()
    }

    private fun setDialogWindowAttr() {
        val window = window!!
        window.setGravity(Gravity.CENTER)
        val lp = window.attributes
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        // Only the height is set, so the width keeps the value already in the window attributes.
        setCancelable(false)
    }

    private fun initView() {
        mBinding.tvOK.setOnClickListener {
            dismiss()
            // Dismisses first, then calls the listener, which must already be set.
            OkLisenter!!.OK()
        }
    }

    private fun initData() {
        mBinding.tvMessage.text = "+$integral"
        mBinding.tv.text = "连续签到7天可获得${top}云宝"
    }

    /**
     * Only stores the two values. Both default to 0, so if this is never called the labels show +0
     * and 0.
     */
    fun setMessage(integral: Int, top: Int) {
        this.integral = integral
        this.top = top
    }

    interface onOkLisenter {
        fun OK()
    }

    private var OkLisenter: onOkLisenter? = null
    fun setOkLisenter(okLisenter: onOkLisenter?) {
        OkLisenter = okLisenter
    }
}
