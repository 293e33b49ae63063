/*
 * Sets the user's superior from an invite code typed into one field. A non-empty code is posted as
 * "invite_code" while a loading dialog shows. On success the server's message is toasted and the
 * code is returned to the caller with result code 100 before the screen closes. On failure only
 * the error is toasted and the screen stays open for another try.
 */
package com.velvevia.agent.activity.user

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.example.base.bean.HttpResult
import com.example.base.view.StyleToastView
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.databinding.ActEditSuperiorBinding
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator

class EditSuperiorAct : BaseAct() {
    private lateinit var mBinding: ActEditSuperiorBinding

    override fun loadContentView(): View {
        mBinding = ActEditSuperiorBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleView.setRightTextBtn({
            // Only an empty field is stopped here; the code's format is left for the server to
            // judge.
            if (TextUtils.isEmpty(mBinding.edtInviteCode.text.toString())) {
                StyleToastView.showToastShort("邀请码不能是空")
            } else {
                submitData()
            }
        }, "确定")
    }

    fun submitData() {
        var map = mapOf<String, String>(
            "invite_code" to mBinding.edtInviteCode.text.toString()
        )
        showLoadingDialog()
        val call =
            RetrofitCreator.createApi().edit_superior(RetrofitCreator.getRequestBody(map))
        RetrofitCreator.requestData(call, object : ResponseCallback<HttpResult>() {
            override fun onSuccess(result: HttpResult?) {
                dismissLoadingDialog()
                hintKb()
                // The !! assertions require both the reply object and its msg to be non-null
                // before the toast can show.
                val message: String = result!!.msg!!
                StyleToastView.showToastShort(message)
                val intent = Intent()
                // The invite code goes back under the same "name_str" key and result code 100 that
                // EditNameAct uses, so a caller reads both screens' results the same way.
                intent.putExtra("name_str", mBinding.edtInviteCode.text.toString())
                setResult(100, intent)
                finish()
            }

            // The loading dialog is closed on failure as well, so the user can edit the code and
            // submit again.
            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }
        });
    }

}
