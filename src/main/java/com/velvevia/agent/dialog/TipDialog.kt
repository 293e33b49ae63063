/*
 * Shows a centered, non-cancelable message dialog with one confirm button that dismisses it and
 * notifies a registered listener. Set the texts with setMessage and the listener with
 * setOkLisenter before the first show, because onCreate fills the views only once.
 */
package com.velvevia.agent.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.example.base.R
import com.example.base.utils.ScreenUtils
import com.velvevia.agent.databinding.DialogTipBinding

class TipDialog(context: Context) : Dialog(context, R.style.defaultDialog) {

    var mContext: Context? = context
    private lateinit var mBinding: DialogTipBinding

    private var OkLisenter:onOkLisenter? = null

    var messageStr: String? = null
    var okStr: String? = null
    var cancelStr: String? = null

    interface onOkLisenter {
        fun OK()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogTipBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        setDialogWindowAttr()
        initView()
        initData()
    }

    fun setDialogWindowAttr() {
        val win = window!!
        win.setGravity(Gravity.CENTER)
        val lp = win.attributes
        // Width is 70% of the screen width, truncated; for example, a 1080-pixel-wide screen gives
        // 756.
        lp.width = (ScreenUtils.getScreenWidth(mContext) * 0.7).toInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        win.attributes = lp
        this@TipDialog.setCancelable(false)
    }


    fun initView() {
        mBinding.tvOk.setOnClickListener {
            dismiss()
            // Dismiss runs before the callback, so the listener sees the dialog already closing.
            OkLisenter!!.OK()
        }
    }

    fun initData() {
        // A null field leaves the layout's own text in place, and values set after onCreate are
        // not applied.
        if (messageStr != null) {
            mBinding.tvMessage.text = messageStr
        }
        if (okStr != null) {
            mBinding.tvOk.text = okStr
        }
    }

    /**
     * 设置数据
     */
    fun setMessage(messageStr: String, okStr: String, cancelStr: String) {
        this.messageStr = messageStr
        this.okStr = okStr
        this.cancelStr = cancelStr
    }

    /**
     * 设置确认回调
     */
    fun setOkLisenter(okLisenter: onOkLisenter?) {
        this.OkLisenter = okLisenter
    }



}
