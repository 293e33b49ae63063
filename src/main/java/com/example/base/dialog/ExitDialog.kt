/*
 * Shows a confirm dialog at 70% of screen width that the back key cannot cancel. Its texts come
 * from titleStr, messageStr, okStr and cancelStr, which initData reads only inside onCreate. So
 * they must be set, directly or through setMessage, before the first show. The OK tap dismisses
 * the dialog and then calls the listener's OK(). The cancel tap only dismisses it.
 */
package com.example.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.example.base.R
import com.example.base.databinding.DialogExitBinding
import com.example.base.utils.ScreenUtils

open class ExitDialog(context: Context) : Dialog(context, R.style.defaultDialog) {

    private lateinit var mBinding: DialogExitBinding
    private var OkLisenter: onOkLisenter? = null
    var mContext: Context? = context

    /**
     * 标题内容
     */
    var titleStr: String? = null
    var messageStr: String? = null
    var okStr: String? = null
    var cancelStr: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogExitBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setDialogWindowAttr()
        initView()
        initData()
    }

    /**
     * 初始化dialog相关参数
     * 设置位置、大小
     */
    fun setDialogWindowAttr() {
        val window = window!!
        window.setGravity(Gravity.CENTER)
        val lp = window.attributes
        // With a screen width of 1000 this gives (1000 * 0.7).toInt() = 700.
        lp.width = (ScreenUtils.getScreenWidth(mContext) * 0.7).toInt()
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        setCancelable(false)
    }

    fun initView() {
        mBinding.tvOk.setOnClickListener {
            // The dialog dismisses before the callback runs, so the listener can open another
            // dialog or finish the screen.
            dismiss()
            OkLisenter!!.OK()
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Each null field keeps the text from the layout. Only non-null values replace it.
     */
    fun initData(){
        titleStr?.let {
            mBinding.title.text=it
        }
        messageStr?.let {
            mBinding.tvMessage.text = it
        }
        okStr?.let {
            mBinding.tvOk.text=it
        }
        cancelStr?.let {
            mBinding.tvCancel.text=it
        }
    }

    interface onOkLisenter {
        fun OK()
    }

    /**
     * This leaves titleStr as it is, so the title keeps its layout text unless titleStr is set
     * directly.
     */
    fun setMessage(messageStr: String,okStr:String,cancelStr: String) {
        this.messageStr = messageStr
        this.okStr=okStr
        this.cancelStr=cancelStr
    }

    fun setOkLisenter(okLisenter: onOkLisenter?) {
        this.OkLisenter = okLisenter
    }

}
