/*
 * Verifies the logged-in user's phone by SMS code before a trade password reset. getCode asks the
 * server to send a code to the stored phone and calls smsCodeUtil.start() only on success. The
 * submit button is enabled once at least six characters are typed. submitData sends the phone and
 * the typed code, then turnTo passes the returned token and the phone to ResetDealPsdAct and
 * closes this screen.
 */
package com.velvevia.agent.activity.user

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.example.base.bean.HttpResult
import com.example.base.utils.SMSCodeUtil
import com.example.base.utils.StringUtil
import com.example.base.view.StyleToastView
import com.velvevia.agent.MyApplication
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.bean.user.CheckPhoneResult
import com.velvevia.agent.databinding.ActCheckDealPsdBinding
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator

class CheckDealPsdAct : BaseAct() {
    private lateinit var mBinding: ActCheckDealPsdBinding

    /**
     * Built in initView around the get-code view. onDestroy calls stop() on it only if it was
     * created.
     */
    var smsCodeUtil: SMSCodeUtil? = null

    override fun loadContentView(): View {
        mBinding = ActCheckDealPsdBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {

        smsCodeUtil = SMSCodeUtil(this, mBinding.tvGetCode)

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
            // Resets the divider colour before each code request.
            mBinding.viewLine1.setBackgroundColor(Color.parseColor("#1A535764"))
            getCode()
        }

        mBinding.btSubmit.setOnClickListener {
            submitData()
        }

    }

    override fun initData() {
        // Throws if the stored user info or phone is null.
        mBinding.tvPhone.text = StringUtil.interval_phone(MyApplication.getUserInfoBean()!!.phone!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (smsCodeUtil != null)
            smsCodeUtil!!.stop()
    }

    private fun submitEnabled() {
        // A length of 5 keeps the button disabled, and 6 or more enables it. There is no upper
        // limit, so longer input also enables it.
        if (mBinding.edtCode.text!!.length < 6) {
            mBinding.btSubmit.isEnabled = false
        } else {
            mBinding.btSubmit.isEnabled = true
        }
    }


    //发送验证码
    fun getCode() {
        val map = mapOf("phone" to MyApplication.getUserInfoBean()!!.phone,
            "code_type" to 5)
        val code = RetrofitCreator.createApi().getCode(RetrofitCreator.getRequestBody(map))

        RetrofitCreator.requestData(code!!, object : ResponseCallback<HttpResult>() {
            override fun onSuccess(result: HttpResult?) {
                StyleToastView.showToastShort("${result!!.msg}")
                // Reached only after the server accepts the request. A failure just shows the
                // message.
                smsCodeUtil!!.start()
            }

            override fun onFail(code: Int, msg: String) {
                StyleToastView.showToastShort(msg)
            }
        });
    }


    fun submitData() {
        val map = mapOf("phone" to MyApplication.getUserInfoBean()!!.phone,
            "sms_code" to "${mBinding.edtCode.text}")
        val call = RetrofitCreator.createApi().check_deal_phone(RetrofitCreator.getRequestBody(map))

        RetrofitCreator.requestData(call!!, object : ResponseCallback<CheckPhoneResult>() {
            override fun onSuccess(result: CheckPhoneResult?) {
                dismissLoadingDialog()
                // find_trade_token may be null here and is passed on unchanged.
                turnTo(result!!.data!!.find_trade_token)
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }
        })
    }


    fun turnTo(findTradeToken: String?) {
        val intent = Intent(this, ResetDealPsdAct::class.java)
        intent.putExtra("phone", MyApplication.getUserInfoBean()!!.phone)
        intent.putExtra("findTradeToken", findTradeToken)
        startActivity(intent)
        // Because this screen is finished, going back from ResetDealPsdAct skips verification.
        finish()
    }


}
