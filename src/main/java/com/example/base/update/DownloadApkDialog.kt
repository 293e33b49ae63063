/*
 * A progress dialog for an APK download that cannot be cancelled. The version label is passed in
 * at construction and written once in onCreate, and the caller pushes progress through
 * setProgressBar. setProgressBar uses the binding created in onCreate, so it works only after the
 * dialog has been shown.
 */
package com.example.base.update

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.example.base.R
import com.example.base.databinding.DialogApkProgressBinding
import com.example.base.utils.ScreenUtils

class DownloadApkDialog : Dialog {
    var version_name: String?
    private lateinit var mBinding: DialogApkProgressBinding
    var mContext: Context?
    constructor(context: Context, version: String) : super(context, R.style.defaultDialog) {
        mContext = context
        version_name = version
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogApkProgressBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        setDialogWindowAttr()

        initView() //初始化界面数据
    }

    fun setDialogWindowAttr() {
        val window: Window = window!!
        window.setGravity(Gravity.CENTER)
        val lp = window.attributes
        // The width is 80% of the screen width, so 1080 px gives 864 px.
        lp.width = (ScreenUtils.getScreenWidth(mContext) * 0.8).toInt()
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        setCancelable(false)
    }

    fun initView() {
        mBinding.tvVersionName.text = version_name
    }

    /**
     * 更新进度
     */
    fun setProgressBar(progress: Int) {
        mBinding.progressBar.setProgress(progress)
        // The percent is shown exactly as passed in, because this method does not clamp it.
        mBinding.tvProgress.text = "新版本正在努力更新中，请稍等(${progress}%)"
    }

}
