/*
 * Confirmation dialog for a delete action, sized to 80% of the screen width. Back presses do not
 * close it. Cancel only dismisses it, while OK dismisses it and then calls the listener set
 * through setOkLisenter.
 */
package com.velvevia.agent.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.example.base.R
import com.example.base.utils.ScreenUtils
import com.velvevia.agent.databinding.DialogDeleteBinding

/**
 * 删除
 */
open class DeleteDialog(private val mContext: Context) : Dialog(mContext, R.style.defaultDialog) {
    private lateinit var mBinding: DialogDeleteBinding
    private var OkLisenter: onOkLisenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogDeleteBinding.inflate(layoutInflater)
        setContentView(mBinding.root);
        setDialogWindowAttr()
        initView()
    }

    fun setDialogWindowAttr() {
        val window = getWindow()!!;
        window.setGravity(Gravity.CENTER);
        val lp = window.getAttributes();
        // For example, 0.80 × 1080 px gives 864 px, truncated by toInt.
        lp.width = (0.80 * ScreenUtils.getScreenWidth(mContext)).toInt() //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //设置高度
        window.setAttributes(lp);
        setCancelable(false)
    }

    fun initView() {
        // The dialog closes before the callback runs. A listener is required here, because it is
        // called with !!.
        mBinding.tvOk.setOnClickListener {dismiss()  ;OkLisenter!!.OK()}
        mBinding.tvCancel.setOnClickListener { dismiss()   }
    }

    interface onOkLisenter {
        fun OK()
    }

    fun setOkLisenter(okLisenter: onOkLisenter?) {
        this.OkLisenter = okLisenter
    }

}
