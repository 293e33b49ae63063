/*
 * Shows a small centered progress dialog that the back key cannot cancel. It wraps its content and
 * plays a looping-image animation next to a message. The second constructor replaces the default
 * message. onCreate inflates the binding, sizes the window, starts the animation and fills in the
 * text. The message is read only there, so a change to msg after the first show is not displayed.
 */
package com.example.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import com.example.base.R
import com.example.base.databinding.DialogLoadingBinding

class LoadingDialog(context: Context) : Dialog(context, R.style.loadDataDialog){

    var msg="加载中..."
    var mContext: Context? = context
    private lateinit var mBinding:DialogLoadingBinding

    /**
     * Lets a caller pass its own message when creating the dialog.
     */
    constructor(context: Context, msg:String) : this(context) {
        this.msg = msg
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding=DialogLoadingBinding.inflate(layoutInflater)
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
        //初始化dialog相关参数
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        setCancelable(false)
    }

    fun initView(){
        // The animation is loaded from mContext and started on iv each time onCreate runs.
        val animation = AnimationUtils.loadAnimation(mContext, R.anim.loading_animation)
        mBinding.iv.startAnimation(animation)
        // An empty msg, for example one set to "", falls back to the default text.
        mBinding.tv.text = if(TextUtils.isEmpty(msg)) "加载中..." else msg

    }
}
