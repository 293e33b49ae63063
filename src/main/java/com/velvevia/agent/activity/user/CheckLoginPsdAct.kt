/*
 * Runs the first step of recovering a forgotten login password, where a phone number and an SMS
 * code are exchanged for a token. loadContentView inflates the binding that every other method
 * reads, and initView wires the text watchers and both buttons. getCode posts the phone number and
 * starts the SMSCodeUtil countdown only after a successful response. submitData posts the phone
 * and code, and on success turnTo opens ResetForgotPsdAct with the phone and the returned
 * find_token, then closes this screen. onDestroy stops the countdown.
 */
package com.velvevia.agent.activity.user

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.content.Intent
import com.example.base.bean.HttpResult
import com.example.base.utils.SMSCodeUtil
import com.example.base.view.StyleToastView
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.bean.user.CheckPhoneResult
import com.velvevia.agent.databinding.ActCheckLoginPsdBinding
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator

/**
 * 忘记登录密码
 */
class CheckLoginPsdAct : BaseAct() {

    /**
     * Assigned in loadContentView; every listener and request reads it, so it has to be inflated
     * before them.
     */
    private lateinit var mBinding: ActCheckLoginPsdBinding
    /**
     * Created in initView around tvGetCode, started after a code is sent and stopped in onDestroy.
     */
    private var smsCodeUtil: SMSCodeUtil? = null

    override fun loadContentView(): View {
        mBinding = ActCheckLoginPsdBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        smsCodeUtil = SMSCodeUtil(this@CheckLoginPsdAct, mBinding.tvGetCode)

        // Both watchers re-check the submit state after every edit, so the button follows the
        // current contents of the two fields.
        mBinding.edtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                submitEnabled()
            }

        })

        mBinding.edtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                submitEnabled()
            }

        })
        mBinding.tvGetCode.setOnClickListener {
            // The empty check runs before the length check, and each failure tints viewLine1 and
            // returns before any request is made. For example, "1381234" has 7 characters, so it
            // passes the first check and fails the second.
            if (TextUtils.isEmpty(mBinding.edtPhone.phoneNumberText.toString())) {
                mBinding.viewLine1.setBackgroundColor(Color.parseColor("#FA6C5E"))
                StyleToastView.showToastShort("请输入手机号")
                return@setOnClickListener
            }
            if (mBinding.edtPhone.phoneNumberText.toString().length < 11) {
                mBinding.viewLine1.setBackgroundColor(Color.parseColor("#FA6C5E"))
                StyleToastView.showToastShort("手机号格式不正确")
                return@setOnClickListener
            }
            // Restores the normal underline color once the number has passed both checks.
            mBinding.viewLine1.setBackgroundColor(Color.parseColor("#1A535764"))
            getCode()
        }

        mBinding.btSubmit.setOnClickListener {
            submitData()
        }

    }
    override fun initData() {
    }
    override fun onDestroy() {
        super.onDestroy()
        smsCodeUtil?.stop()
    }

    private fun submitEnabled() {
        // The button is enabled only when the phone has at least 11 characters and the code at
        // least 6. For example, an 11-digit phone with a 5-digit code leaves it disabled.
        if (mBinding.edtPhone.phoneNumberText!!.length >= 11 && mBinding.edtCode.text!!.length >= 6) {
            mBinding.btSubmit.isEnabled = true
        } else {
            mBinding.btSubmit.isEnabled = false
        }
    }

    //获取短信验证码
    fun getCode() {
        val map = mutableMapOf<String, Any>().apply {
            put("phone", mBinding.edtPhone.phoneNumberText.toString())
            //3: 忘记登录密码
            put("code_type", 3)
        }
        RetrofitCreator.requestData(
            RetrofitCreator.createApi().getCode(RetrofitCreator.getRequestBody(map))!!,
            object : ResponseCallback<HttpResult>() {
                override fun onSuccess(result: HttpResult?) {
                    dismissLoadingDialog()
                    StyleToastView.showToastShort("${result!!.msg}")
                    // The countdown starts only on success, so a failed request does not start it.
                    smsCodeUtil!!.start()
                }

                override fun onFail(code: Int, msg: String) {
                    dismissLoadingDialog()
                    StyleToastView.showToastShort(msg)
                }

            })
    }

    //检验短信验证码
    fun submitData() {
        val map = mutableMapOf<String, Any>().apply {
            put("phone", mBinding.edtPhone.phoneNumberText.toString())
            // The code is sent as a string built from the field's current text.
            put("sms_code", "${mBinding.edtCode.text}")
        }
        RetrofitCreator.requestData(
            RetrofitCreator.createApi().check_login_phone(RetrofitCreator.getRequestBody(map))!!,
            object : ResponseCallback<CheckPhoneResult>() {
                override fun onSuccess(result: CheckPhoneResult?) {
                    dismissLoadingDialog()
                    // The find_token from the response becomes the findTradeToken extra for the
                    // reset screen.
                    turnTo(result!!.data!!.find_token)
                }

                override fun onFail(code: Int, msg: String) {
                    dismissLoadingDialog()
                    StyleToastView.showToastShort(msg)
                }

            })
    }

    fun turnTo(findTradeToken: String?) {
        startActivity(
            Intent(this, ResetForgotPsdAct::class.java).apply {
                putExtra("phone", mBinding.edtPhone.phoneNumberText.toString())
                putExtra("findTradeToken", findTradeToken)
            })
        // Finishing removes this screen from the back stack, so pressing back on the reset screen
        // does not return here.
        finish()
    }
}
