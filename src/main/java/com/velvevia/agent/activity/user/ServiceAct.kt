/*
 * Shows one image whose URL comes from the server's service endpoint. initData opens a loading
 * dialog and getData sends the request through RetrofitCreator. Both callbacks close the dialog.
 * On success the response's data goes to dealData, and on failure the message is shown as a toast.
 * mBinding is lateinit, so loadContentView has to run before a success reaches dealData.
 */
package com.velvevia.agent.activity.user

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.example.base.R
import com.example.base.view.StyleToastView
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.bean.user.ServiceResult
import com.velvevia.agent.databinding.ActServiceBinding
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator

class ServiceAct : BaseAct() {

    private lateinit var mBinding: ActServiceBinding

    override fun loadContentView(): View {
        mBinding = ActServiceBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        showLoadingDialog()
        getData()
    }

    fun getData() {
        RetrofitCreator.requestData(
            RetrofitCreator.createApi().service()!!,
            object : ResponseCallback<ServiceResult>() {

                override fun onSuccess(result: ServiceResult?) {
                    dismissLoadingDialog()
                    dealData(result!!.data)
                }

                override fun onFail(code: Int, msg: String) {
                    dismissLoadingDialog()
                    StyleToastView.showToastShort(msg)
                }
            })
    }

    fun dealData(data: ServiceResult.Data?) {
        // The same default icon serves as placeholder and error image, and dontAnimate skips the
        // fade, so a slow or failed load simply leaves that icon in view.
        Glide.with(this).load(data!!.url)
            .dontAnimate().placeholder(R.mipmap.icon_good_default)
            .error(R.mipmap.icon_good_default).into(mBinding.ivService)
    }

}
