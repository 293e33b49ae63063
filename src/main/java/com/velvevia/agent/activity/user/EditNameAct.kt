/*
 * Lets the user change their nickname. The title bar's right button checks the edit field, then
 * sends the text to the server while a loading dialog is shown. On success it hands the new name
 * back to the calling screen and closes. mBinding is lateinit and is assigned in loadContentView,
 * so it must be set before initView or edit_name touch it.
 */
package com.velvevia.agent.activity.user

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.example.base.bean.HttpResult
import com.example.base.view.StyleToastView
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.databinding.ActEditNameBinding
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator

class EditNameAct : BaseAct() {
    private lateinit var mBinding: ActEditNameBinding
    override fun loadContentView(): View {
        mBinding = ActEditNameBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Only a zero-length field is rejected with a toast; any other text, including only
        // spaces, goes straight to edit_name.
        mBinding.titleView.setRightTextBtn({
            if (TextUtils.isEmpty(mBinding.edtName.text.toString())) {
                StyleToastView.showToastShort("昵称不能是空")
            } else {
                edit_name()
            }
        }, "确定")

        // Prefills the field from the "name" extra; when the caller passed none, getStringExtra
        // yields null and the field starts empty.
        mBinding.edtName.setText(intent.getStringExtra("name"))
    }

    fun edit_name() {
        var map = mapOf<String, String>(
            "nick_name" to mBinding.edtName.text.toString()
        )
        showLoadingDialog()
        // The request body is built from a map holding the single "nick_name" entry.
        val call = RetrofitCreator.createApi().edit_user_name(RetrofitCreator.getRequestBody(map))
        RetrofitCreator.requestData(call, object : ResponseCallback<HttpResult>() {
            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }

            override fun onSuccess(result: HttpResult?) {
                dismissLoadingDialog()
                hintKb()
                val intent = Intent()
                intent.putExtra("name_str", mBinding.edtName.text.toString())
                // Result code 100 plus the "name_str" extra carry the saved nickname back; the
                // field is read again here, once the server has answered.
                setResult(100, intent)
                finish()
            }
        })
    }

}
