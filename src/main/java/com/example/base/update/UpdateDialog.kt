/*
 * An upgrade prompt that cannot be cancelled, showing the version and description given to the
 * constructor. The confirm button dismisses the dialog and then calls the listener set through
 * setOkLisenter, so that listener must be set before the user taps. The cancel button only
 * dismisses and appears only when is_need_update is 0, so for any other value confirming is the
 * only way out.
 */
package com.example.base.update

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import com.example.base.R
import com.example.base.databinding.ViewUpdateDialogBinding
import com.example.base.utils.ScreenUtils

/**
 * @Description 升级弹窗
 */
class UpdateDialog : Dialog {
    var version_no: String?
    var describe: String?
    var is_need_update: Int

    private var OkLisenter: onOkLisenter? = null
    var mContext: Context?
    private lateinit var mBinding: ViewUpdateDialogBinding

    constructor(context: Context, version: String?, description: String?, is_need_update: Int) : super(context, R.style.defaultDialog) {
        mContext = context
        version_no = version
        describe = description
        this.is_need_update = is_need_update
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ViewUpdateDialogBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        setDialogWindowAttr()

        initView() //初始化界面数据
    }

    fun setDialogWindowAttr() {
        val window: Window = window!!
        window.setGravity(Gravity.CENTER)
        val lp = window.attributes
        lp.width = (ScreenUtils.getScreenWidth(mContext) * 0.7).toInt()
        // The height keeps a 369:238 ratio to the width, so a width of 756 gives 756*369/238 =
        // 1172 after integer division.
        lp.height = lp.width * 369 / 238
        window.attributes = lp
        setCancelable(false)
    }

    fun initView() {
        mBinding.tvTitle.text = "发现新版本$version_no"
        // Appending an empty string turns a null description into the text "null".
        mBinding.tvDescribe.text = describe + ""
        mBinding.tvOk.setOnClickListener {
            dismiss()
            OkLisenter!!.OK()
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        mBinding.tvCancel.setVisibility(if (is_need_update == 0) View.VISIBLE else View.GONE)
    }

    fun setOkLisenter(okLisenter: onOkLisenter?) {
        OkLisenter = okLisenter
    }

    interface onOkLisenter {
        fun OK()
    }
}
