/*
 * Screen for setting a new login password, using a phone number and a token taken from the
 * launching intent. Text watchers on the two password fields show or hide each field's eye icon
 * and enable the submit button once both fields hold at least six characters. On submit, the
 * passwords must match before they are posted to the server together with the phone and token. On
 * success the screen closes; on failure the server's message is shown. mBinding is assigned in
 * loadContentView and every other method reads it, so that method must run first.
 */
package com.velvevia.agent.activity.user

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.example.base.bean.HttpResult
import com.example.base.view.StyleToastView
import com.velvevia.agent.R
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.databinding.ActResetForgotPsdBinding
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator

/**重置登录密码
 * */
class ResetForgotPsdAct:BaseAct() {
    private lateinit var mBinding:ActResetForgotPsdBinding
    /**
     * True while the first field shows plain text; it is reset to false whenever that field is
     * emptied, so the next tap on the icon reveals the text again.
     */
    private var isPsdLook:Boolean=false
    private var isPsdLookConfirm:Boolean=false
    /**
     * Set in initData from the "phone" extra, and from "findTradeToken" for find_token below;
     * submitData needs both to be non-null.
     */
    var phone:String?=null
    var find_token:String?=null
    override fun loadContentView(): View? {
        mBinding=ActResetForgotPsdBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        initListen()
    }

    override fun initData() {
        phone=intent.getStringExtra("phone")
        find_token=intent.getStringExtra("findTradeToken")
    }

    private fun initListen() {
        mBinding.edtPassWord.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // The eye icon only appears while the field has text; clearing the field puts the
                // icon back to its hidden, masked state.
                if(s.length>0){
                    mBinding.ivPsd.visibility=View.VISIBLE
                }else{
                    isPsdLook=false
                    mBinding.ivPsd.visibility=View.INVISIBLE
                    mBinding.ivPsd.setImageResource(R.mipmap.icon_psd_01)
                }
                // Runs after every edit, so the button state always follows the current lengths of
                // both fields.
                submitEnabled()
            }

        })
        mBinding.edtPassWordConfirm.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if(s.length>0){
                    mBinding.ivPsdConfirm.visibility=View.VISIBLE
                }else{
                    isPsdLookConfirm=false
                    mBinding.ivPsdConfirm.visibility=View.INVISIBLE
                    mBinding.ivPsdConfirm.setImageResource(R.mipmap.icon_psd_01)
                }
                submitEnabled()
            }

        })
        mBinding.ivPsd.setOnClickListener {
            // Each tap flips the flag: true switches to plain text with
            // HideReturnsTransformationMethod, and false switches back to
            // PasswordTransformationMethod.
            isPsdLook=!isPsdLook
            if(isPsdLook){
                //设置为明文显示
                mBinding.edtPassWord.transformationMethod = HideReturnsTransformationMethod.getInstance()
                //切换图片
                mBinding.ivPsd.setImageResource(R.mipmap.icon_psd_02)
            }else{
                // 设置为密码形式显示
                mBinding.edtPassWord.transformationMethod = PasswordTransformationMethod.getInstance()
                //切换图片
                mBinding.ivPsd.setImageResource(R.mipmap.icon_psd_01)
            }
            // 保持光标在正确位置（视觉上不明显移位）
            mBinding.edtPassWord.setSelection(mBinding.edtPassWord.length())
        }
        // Mirrors the first field's toggle, using its own flag and icon.
        mBinding.ivPsdConfirm.setOnClickListener {
            isPsdLookConfirm=!isPsdLookConfirm
            if(isPsdLookConfirm){
                //设置为明文显示
                mBinding.edtPassWordConfirm.transformationMethod = HideReturnsTransformationMethod.getInstance()
                //切换图片
                mBinding.ivPsdConfirm.setImageResource(R.mipmap.icon_psd_02)
            }else{
                // 设置为密码形式显示
                mBinding.edtPassWordConfirm.transformationMethod = PasswordTransformationMethod.getInstance()
                //切换图片
                mBinding.ivPsdConfirm.setImageResource(R.mipmap.icon_psd_01)
            }
            // 保持光标在正确位置（视觉上不明显移位）
            mBinding.edtPassWordConfirm.setSelection(mBinding.edtPassWordConfirm.length())
        }
        mBinding.btSubmit.setOnClickListener {
            submitData()
        }
    }

    private fun submitEnabled() {
        // Both fields must reach six characters. For example, lengths 6 and 5 leave the button
        // disabled, and lengths 6 and 6 enable it, even if the contents differ.
        if((mBinding.edtPassWord.text!!.length>=6)&&(mBinding.edtPassWordConfirm.text!!.length>=6)){
            mBinding.btSubmit.isEnabled=true
        }else{
            mBinding.btSubmit.isEnabled=false
        }
    }
    fun submitData(){
        val psd1=mBinding.edtPassWord.text.toString()
        val psd2=mBinding.edtPassWordConfirm.text.toString()
        // TextUtils.equals compares the text contents. A mismatch shows a toast and returns before
        // any request or loading dialog.
        if(!TextUtils.equals(psd1,psd2)){
            StyleToastView.showToastShort("两次输入的密码不一致")
            return
        }
        // The LinkedHashMap keeps the keys in insertion order, and RetrofitCreator.getRequestBody
        // turns the map into the request body.
        val params: MutableMap<String?, String?> = LinkedHashMap()
        params.put("phone", phone!!)
        params.put("find_token", find_token!!)
        params.put("password", mBinding.edtPassWord.text.toString())
        params.put("re_password", mBinding.edtPassWordConfirm.text.toString())

        // The loading dialog is dismissed in both callbacks, so each outcome closes it.
        showLoadingDialog()
        RetrofitCreator.requestData(
            RetrofitCreator.createApi()
                .forgot_login_psd(RetrofitCreator.getRequestBody(params)),
            object : ResponseCallback<HttpResult?>() {
                override fun onSuccess(data: HttpResult?) {
                    dismissLoadingDialog()
                    StyleToastView.showToastShort("重置登录密码成功")
                    // finish closes this screen only after a successful reset; on failure the user
                    // stays on this screen and can retry.
                    finish()
                }

                override fun onFail(code: Int, msg: String) {
                    dismissLoadingDialog()
                    StyleToastView.showToastShort(msg)
                }
            })
    }
}
