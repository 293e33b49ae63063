/*
 * Full-width dialog that turns codeImg into a QR code and shows the plain invite code beneath it.
 * It does not close on back presses, so the close button is the only way out. The QR bitmap is
 * built once in initView when the dialog is created and is not refreshed.
 */
package com.velvevia.agent.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.example.base.R
import com.example.base.utils.ScreenUtils
import com.velvevia.agent.databinding.DialogFaceInviteBinding

class FaceInviteDialog(private val mContext: Context, private val codeImg: String, private val code: String) :
    Dialog(mContext, R.style.defaultDialog) {
    private lateinit var mBinding: DialogFaceInviteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogFaceInviteBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setDialogWindowAttr()
        initView()
    }

    private fun setDialogWindowAttr() {
        val window = getWindow()!!
        window.setGravity(Gravity.CENTER)
        val lp = window.getAttributes()
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setAttributes(lp)
        setCancelable(false)
    }

    private fun initView() {
        // The QR code is generated synchronously on the thread running onCreate. Its side is 161
        // dp, converted to pixels for the screen density.
        val qrBitmap = QRCodeEncoder.syncEncodeQRCode(codeImg, ScreenUtils.dip2px(mContext, 161 ))
        mBinding.ivCode.setImageBitmap(qrBitmap)
        mBinding.rtvCode.text = code
        mBinding.ivClose.setOnClickListener { dismiss() }
    }
}
