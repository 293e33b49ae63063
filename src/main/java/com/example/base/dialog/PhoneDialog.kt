/*
 * Shows a centered, non-cancelable confirmation dialog for a phone number. On confirm, it asks for
 * the CALL_PHONE permission through XXPermissions and then opens the dialer with that number. The
 * text passed to setMessage is kept in titleStr and is used both as the label shown in the dialog
 * and as the number in the tel: URI. initData copies titleStr into the view only once, from
 * onCreate, so setMessage has to be called before the first show.
 */
package com.example.base.dialog

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.example.base.R
import com.example.base.databinding.DialogTelPhoneBinding
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

open class PhoneDialog(context: Context) : Dialog(context, R.style.defaultDialog) {
    private var OkLisenter: onOkLisenter? = null
    private lateinit var mBinding: DialogTelPhoneBinding
    var mContext: Context? = context
    var titleStr: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogTelPhoneBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        //设置 dialog 的宽高属性
        setDialogWindowAttr()
        initView()
        initData()
    }

    fun setDialogWindowAttr() {
        val window: Window? = window
        window!!.setGravity(Gravity.CENTER)
        val lp: WindowManager.LayoutParams = window.attributes
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT

        window.attributes = lp
        this.setCancelable(false)
    }

    fun initView() {
        mBinding.tvOk.setOnClickListener {
            // The dialog is dismissed before tel() runs, so the permission request and the dialer
            // appear without it behind them. tel() is open, so a subclass can replace what confirm
            // does.
            dismiss()
            tel()
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    fun initData() {
        if (titleStr!=null){
            mBinding.textTelPhone.text = titleStr
        }
    }

    fun setMessage(messageStr: String) {
        this.titleStr = messageStr
    }

    interface onOkLisenter {
        fun OK()
    }

    fun setOkLisenter(OkLisenter: onOkLisenter?) {
        this.OkLisenter = OkLisenter
    }

    open fun tel() {
        XXPermissions.with(mContext!!)
            .permission(Manifest.permission.CALL_PHONE) // 设置权限组
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // Dialing starts only when every requested permission was granted, so a
                    // partial grant leads to no dialer at all.
                    if (all) {
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${titleStr}"))
                        // NEW_TASK lets startActivity work when mContext is not an Activity, such
                        // as an application context.
                        intent.flags= Intent.FLAG_ACTIVITY_NEW_TASK
                        mContext!!.startActivity(intent)

                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // A refusal hands the denied permissions to
                    // XXPermissions.startPermissionActivity instead of dialing.
                    XXPermissions.startPermissionActivity(mContext!!, permissions)
                }
            })
    }
}
