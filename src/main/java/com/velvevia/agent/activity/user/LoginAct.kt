/*
 * Signs a user in on a login screen, either with a phone number and password or with a phone
 * number and an SMS code. initView wires up the mode toggle, the text watchers and the buttons.
 * Every input change goes through submitEnabled, which enables the submit button based on the mode
 * held in type. getCode requests an SMS code and starts the countdown helper only when the request
 * succeeds. submitData sends the fields for the current mode; on success openActivity saves the
 * token and role and moves to the main screen, and on failure dealError can recolor the input
 * underlines.
 */
package com.velvevia.agent.activity.user

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.example.base.activity.H5Act
import com.example.base.bean.HttpResult
import com.example.base.utils.SMSCodeUtil
import com.example.base.utils.SPUtil
import com.example.base.utils.ScreenUtils
import com.example.base.view.StyleToastView
import com.velvevia.agent.R
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.activity.MainActivity
import com.velvevia.agent.bean.user.LoginResult
import com.velvevia.agent.databinding.ActLoginBinding
import com.velvevia.agent.retrofit.HttpConstant
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator

class LoginAct : BaseAct() {
    private lateinit var mBinding: ActLoginBinding
    private var isPsdLook: Boolean = false//密码是否可见
    /**
     * Built in initView around tvGetCode, and started only from getCode's success callback.
     */
    private var smsCodeUtil: SMSCodeUtil? = null
    /**
     * Read by submitEnabled to choose the length check, and sent by submitData as login_type "1"
     * or "2".
     */
    private var type = 1//1代表密码登录，2代表短信登录

    override fun loadContentView(): View {
        mBinding = ActLoginBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Sets the spacer's height to the device status bar height so the content starts below the
        // bar.
        mBinding.rlStatusBar.layoutParams.height = ScreenUtils.getStatusBarHeight(this)
        smsCodeUtil = SMSCodeUtil(this, mBinding.tvGetCode)

        // tvType shows the mode the user can switch to, so its current text picks the new mode.
        // Tapping it while it reads 密码登录 enters password mode and relabels it to offer phone
        // login. viewLine2 goes back to the neutral color because the field above it changes, and
        // submitEnabled runs again because each mode checks a different field.
        mBinding.tvType.setOnClickListener {
            mBinding.viewLine2.setBackgroundColor(Color.parseColor("#1A535764"))
            if ("密码登录" == mBinding.tvType.text.toString()) {
                type = 1
                mBinding.tvType.text = "手机登录"
                mBinding.tvTypeStr.text = "密码登录"
                mBinding.llPsd.visibility = View.VISIBLE
                mBinding.llCode.visibility = View.GONE
                mBinding.tvResetPassWord.visibility = View.VISIBLE
            } else {
                type = 2
                mBinding.tvType.text = "密码登录"
                mBinding.tvTypeStr.text = "手机号登录"
                mBinding.llPsd.visibility = View.GONE
                mBinding.llCode.visibility = View.VISIBLE
                mBinding.tvResetPassWord.visibility = View.GONE
            }
            submitEnabled()
        }

        mBinding.edtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                submitEnabled()
            }
        })

        mBinding.edtPassWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // When the password is cleared, the eye icon is hidden and isPsdLook and the icon
                // image are reset, so the next toggle starts from the masked state.
                if (s.isNotEmpty()) {
                    mBinding.ivPsd.visibility = View.VISIBLE
                } else {
                    isPsdLook = false
                    mBinding.ivPsd.visibility = View.INVISIBLE
                    mBinding.ivPsd.setImageResource(R.mipmap.icon_psd_01)
                }
                submitEnabled()
            }
        })

        mBinding.edtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                submitEnabled()
            }
        })

        mBinding.ivPsd.setOnClickListener {
            // Flips between plain and masked text and swaps the icon to match.
            isPsdLook = !isPsdLook
            if (isPsdLook) {
                mBinding.edtPassWord.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.ivPsd.setImageResource(R.mipmap.icon_psd_02)
            } else {
                mBinding.edtPassWord.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.ivPsd.setImageResource(R.mipmap.icon_psd_01)
            }
            // Moves the cursor back to the end of the text after the transformation method is
            // swapped.
            mBinding.edtPassWord.setSelection(mBinding.edtPassWord.length())
        }
        // Checks the phone number before asking for a code. An empty number, or one shorter than
        // 11 characters, turns viewLine1 the error color and shows a toast. For example, 10 digits
        // fails and 11 passes. A valid number resets the line color and calls getCode.
        mBinding.tvGetCode.setOnClickListener {
            if (TextUtils.isEmpty(mBinding.edtPhone.getPhoneNumberText().toString())) {
                mBinding.viewLine1.setBackgroundColor(Color.parseColor("#FA6C5E"))
                StyleToastView.showToastShort("请输入手机号")
            } else if (mBinding.edtPhone.getPhoneNumberText().toString().length < 11) {
                mBinding.viewLine1.setBackgroundColor(Color.parseColor("#FA6C5E"))
                StyleToastView.showToastShort("手机号格式不正确")
            } else {
                mBinding.viewLine1.setBackgroundColor(Color.parseColor("#1A535764"))
                hintKb()
                getCode()
            }
        }
        mBinding.tvRegister.setOnClickListener {
            startActivity(Intent(this, RegisterAct::class.java))
        }

        mBinding.tvResetPassWord.setOnClickListener {
            startActivity(Intent(this, CheckLoginPsdAct::class.java))
        }

        mBinding.tvServiceAgreement.setOnClickListener {
            intent = Intent(this, H5Act::class.java)
            intent.putExtra("web_url", HttpConstant.APP_API_BASE_URL + "/agent/agreement/register")
            startActivity(intent)
        }

        mBinding.tvPrivatePolicy.setOnClickListener {
            intent = Intent(this, H5Act::class.java)
            intent.putExtra("web_url", HttpConstant.APP_API_BASE_URL + "/agent/agreement/privacy")
            startActivity(intent)
        }

        mBinding.btSubmit.setOnClickListener {
            // submitData only runs after the agreement checkbox is ticked, whether or not the
            // button is enabled.
            if (mBinding.checkbox.isChecked) {
                submitData()
            } else {
                StyleToastView.showToastShort("请先阅读并同意协议")
            }
        }
    }

    /**
     * The button is enabled only when the phone number has at least 11 characters and the active
     * mode's secret has at least 6. For example, in type 2 an 11-digit phone with a 5-digit code
     * keeps the button disabled. Any other type value leaves the button state unchanged.
     */
    private fun submitEnabled() {
        when (type) {
            1 -> {
                mBinding.btSubmit.isEnabled = mBinding.edtPhone.getPhoneNumberText()!!.length >= 11 && mBinding.edtPassWord.text!!.length >= 6
            }

            2 -> {
                mBinding.btSubmit.isEnabled = mBinding.edtPhone.getPhoneNumberText()!!.length >= 11 && mBinding.edtCode.text.length >= 6
            }
        }
    }

    /**
     * Sends the phone number and code_type as the request body.
     */
    fun getCode() {
        val params = mapOf(
            "phone" to mBinding.edtPhone.getPhoneNumberText(),
            "code_type" to 2
        )
        RetrofitCreator.requestData(RetrofitCreator.createApi().getCode(RetrofitCreator.getRequestBody(params)), object : ResponseCallback<HttpResult>() {
            override fun onSuccess(result: HttpResult?) {
                StyleToastView.showToastShort(result!!.msg.toString())
                // The countdown starts only after the server accepts the request, so a failed
                // request leaves tvGetCode ready to tap again.
                smsCodeUtil!!.start()
            }

            override fun onFail(code: Int, msg: String) {
                StyleToastView.showToastShort(msg)
            }
        })
    }

    fun submitData() {
        // The phone number and mode are always sent, and only the credential for the active mode
        // is added below.
        val params = mutableMapOf(
            "phone" to mBinding.edtPhone.getPhoneNumberText().toString(),
            "login_type" to type.toString()
        )
        if (type == 1) {
            params["password"] = mBinding.edtPassWord.text.toString()
        } else {
            params["sms_code"] = mBinding.edtCode.text.toString()
        }

        // Both callbacks dismiss this dialog before doing anything else.
        showLoadingDialog("登录中...")

        RetrofitCreator.requestData(RetrofitCreator.createApi().login(RetrofitCreator.getRequestBody(params)), object : ResponseCallback<LoginResult>() {
            override fun onSuccess(result: LoginResult?) {
                dismissLoadingDialog()
                openActivity(result)
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                // A message containing "|" is treated as a field name and a text. For example,
                // "password|wrong" shows "wrong" and goes on to dealError, which highlights
                // viewLine2. A message with more than one "|" shows the fallback toast, but
                // dealError still checks the whole message. A message with no "|" is shown as it
                // is and leaves the line colors unchanged.
                if (msg.contains("|")) {
                    val stringArray = msg.split("|")
                    if (stringArray.size == 2) {
                        StyleToastView.showToastShort(stringArray[1])
                    } else {
                        StyleToastView.showToastShort("未知错误")
                    }
                    dealError(msg)
                } else {
                    StyleToastView.showToastShort(msg)
                }
            }
        })
    }

    /**
     * Each underline turns the error color if the message mentions its field and goes back to
     * neutral otherwise, so an earlier highlight is cleared. viewLine1 covers phone, and viewLine2
     * covers either sms_code or password.
     */
    fun dealError(msg: String?) {
        mBinding.viewLine1.setBackgroundColor(if (msg!!.contains("phone")) Color.parseColor("#FA6C5E") else Color.parseColor("#1A535764"))
        mBinding.viewLine2.setBackgroundColor(if (msg.contains("sms_code") || msg.contains("password")) Color.parseColor("#FA6C5E") else Color.parseColor("#1A535764"))
    }

    private fun openActivity(result: LoginResult?) {
        // Saves the token and role_type in preferences before opening the main screen, then calls
        // finish so the login screen leaves the back stack.
        SPUtil.setString(this, "token", result!!.data!!.user_token)
        SPUtil.setInt(this, "role_type", result.data!!.team_role_type)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
