/*
 * Shows a centered dialog that the back key cannot cancel, holding four tappable texts. onCreate
 * inflates the binding, sets it as content, sizes the window and wires the clicks, in that order,
 * because initView needs the binding. Each tap is passed to one method of the listener given to
 * setOkLisenter. The dialog never dismisses itself, so the listener must close it.
 */
package com.example.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.example.base.R
import com.example.base.databinding.DialogAppAgreenmentBinding
import com.example.base.utils.ScreenUtils

class AppAgreementDialog(private val mContext: Context): Dialog(mContext, R.style.defaultDialog) {

    private lateinit var mBinding: DialogAppAgreenmentBinding
    /**
     * Set this before any text is tapped, because every click handler dereferences it with !!.
     */
    private var OkLisenter: onOkLisenter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogAppAgreenmentBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setDialogWindowAttr()
        initView()
    }

        /**
     * 初始化dialog相关参数
     * 设置位置、大小
     */
    fun setDialogWindowAttr() {
        val window = window!!
        window.setGravity(Gravity.CENTER)
        val lp = window.attributes
        // The width is 80% of the screen, so a width of 1080 gives (1080 * 0.8).toInt() = 864.
        lp.width = (ScreenUtils.getScreenWidth(mContext) * 0.8).toInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        setCancelable(false)
    }

    fun initView(){
        mBinding.tvAgreement.setOnClickListener {
            OkLisenter!!.agreement()
        }
        mBinding.tvPrivacyPolicy.setOnClickListener {
            OkLisenter!!.privatePolicy()
        }
        mBinding.tvOK.setOnClickListener {
            OkLisenter!!.ok()
        }
        mBinding.tvCancel.setOnClickListener {
            OkLisenter!!.cancle()
        }
    }

    /**
     * Has one callback per tappable text: agreement, privacy policy, OK and cancel.
     */
    interface onOkLisenter {
        fun agreement()
        fun privatePolicy()
        fun ok()
        fun cancle()
    }

    fun setOkLisenter(okLisenter: onOkLisenter?) {
        this.OkLisenter = okLisenter
    }
}
