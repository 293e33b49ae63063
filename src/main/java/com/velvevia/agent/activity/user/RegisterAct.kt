/*
 * Runs the registration screen, from entering a phone number through to opening the success
 * screen. Four text watchers call submitEnabled after every edit, so the submit button is enabled
 * only while all four required fields meet their minimum lengths. One onClick handles every
 * clickable view: it checks the phone before getCode requests an SMS code, toggles password
 * visibility, opens the agreement pages, and calls submitData. submitData checks the form and the
 * agreement checkbox, then posts it; success opens RegistSuccessAct, and failure may pass the
 * server message to dealError to mark the fields it names. smsCodeUtil is created in initView and
 * stopped in onDestroy.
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
import android.view.WindowManager
import com.example.base.activity.H5Act
import com.example.base.bean.HttpResult
import com.example.base.utils.SMSCodeUtil
import com.example.base.view.StyleToastView
import com.velvevia.agent.R
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.bean.user.RegisterResult
import com.velvevia.agent.databinding.ActRegisterBinding
import com.velvevia.agent.retrofit.HttpConstant
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator

/**
 * 注册界面
 */
class RegisterAct : BaseAct(), View.OnClickListener {
    /**
     * Built in initView around tvGetCode; start is called only after a code request succeeds, and
     * stop is called in onDestroy.
     */
    private var smsCodeUtil: SMSCodeUtil? = null
    /**
     * True while edtPassWord shows plain text; the ivPsd tap flips it, and emptying the field sets
     * it back to false.
     */
    private var isPsdLook: Boolean = false
    /**
     * Same as isPsdLook, but for edtPassWordConfirm and ivPsdConfirm.
     */
    private var isPsdLookConfirm: Boolean = false
    private var code: String? = null
    /**
     * Assigned in loadContentView; every view access in this class goes through it, so it must be
     * set before initView or any listener runs.
     */
    private lateinit var mBinding :ActRegisterBinding
    override fun loadContentView(): View {
        mBinding= ActRegisterBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 软键盘弹出时平移页面
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        smsCodeUtil = SMSCodeUtil(this,mBinding.tvGetCode)

        // Each of the four watchers rechecks the submit button after every edit, so the button
        // state always matches the current field lengths.
        mBinding.edtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                submitEnabled()
            }
        })
        mBinding.edtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                submitEnabled()
            }
        })
        mBinding.edtPassWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A non-empty field shows its eye icon; when the field is emptied, the flag and
                // icon are reset to the masked state, so the next eye tap starts by revealing.
                if (s!!.isNotEmpty()) {
                    mBinding.ivPsd.visibility = View.VISIBLE
                } else {
                    // 隐藏密码失能
                    isPsdLook = false
                    mBinding.ivPsd.visibility = View.INVISIBLE
                    mBinding.ivPsd.setImageResource(R.mipmap.icon_psd_01)
                }
                submitEnabled()
            }
        })
        mBinding.edtPassWordConfirm.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Mirrors the password watcher for the confirm field, using isPsdLookConfirm and
                // ivPsdConfirm.
                if (s!!.isNotEmpty()) {
                    mBinding.ivPsdConfirm.visibility = View.VISIBLE
                } else {
                    // 隐藏密码失能
                    isPsdLookConfirm = false
                    mBinding.ivPsdConfirm.visibility = View.INVISIBLE
                    mBinding.ivPsdConfirm.setImageResource(R.mipmap.icon_psd_01)
                }
                submitEnabled()
            }
        })
        // All six views share this activity as their listener, and onClick tells them apart by
        // view id.
        mBinding.tvGetCode.setOnClickListener(this)
        mBinding.ivPsd.setOnClickListener(this)
        mBinding.ivPsdConfirm.setOnClickListener(this)
        mBinding.tvServiceAgreement.setOnClickListener(this)
        mBinding.tvPrivacyPolicy.setOnClickListener(this)
        mBinding.btSubmit.setOnClickListener(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the SMS code helper together with the screen.
        smsCodeUtil?.stop()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tvGetCode -> {
                // 获取验证码
                if (TextUtils.isEmpty(mBinding.edtPhone.getPhoneNumberText().toString())) {
                    mBinding.viewLine1.setBackgroundColor(Color.parseColor("#FA6C5E"))
                    StyleToastView.showToastShort("请输入手机号")
                } else if (mBinding.edtPhone.getPhoneNumberText().toString().length < 11) {
                    mBinding.viewLine1.setBackgroundColor(Color.parseColor("#FA6C5E"))
                    StyleToastView.showToastShort("手机号格式不正确")
                } else {
                    mBinding.viewLine1.setBackgroundColor(Color.parseColor("#1A535764"))
                    getCode()
                }
            }
            R.id.ivPsd -> {
                // 眼睛点击事件
                isPsdLook = !isPsdLook
                if (isPsdLook) {
                    // HideReturnsTransformationMethod shows the typed characters and
                    // PasswordTransformationMethod masks them; icon 02 marks the revealed state
                    // and icon 01 the masked state.
                    mBinding.edtPassWord.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    mBinding.ivPsd.setImageResource(R.mipmap.icon_psd_02)
                } else {
                    mBinding.edtPassWord.transformationMethod = PasswordTransformationMethod.getInstance()
                    mBinding.ivPsd.setImageResource(R.mipmap.icon_psd_01)
                }
                // 切换后将EditText光标置于末尾
                mBinding.edtPassWord.setSelection(mBinding.edtPassWord.length())
            }
            R.id.ivPsdConfirm -> {
                isPsdLookConfirm = !isPsdLookConfirm
                // 判断是否显示密码
                if (isPsdLookConfirm) {
                    mBinding.edtPassWordConfirm.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    mBinding.ivPsdConfirm.setImageResource(R.mipmap.icon_psd_02)
                } else {
                    mBinding.edtPassWordConfirm.transformationMethod = PasswordTransformationMethod.getInstance()
                    mBinding.ivPsdConfirm.setImageResource(R.mipmap.icon_psd_01)
                }
                // 切换后将EditText光标置于末尾
                mBinding.edtPassWordConfirm.setSelection(mBinding.edtPassWordConfirm.length())
            }
            R.id.tvServiceAgreement ->{
                // Both agreement links open H5Act and pass it a "web_url" extra built from
                // APP_API_BASE_URL plus a fixed path.
                intent = Intent(this,H5Act::class.java)
                intent.putExtra("web_url", HttpConstant.APP_API_BASE_URL+"/agent/agreement/register")
                startActivity(intent)
            }
            R.id.tv_privacy_policy->{
                intent = Intent(this,H5Act::class.java)
                intent.putExtra("web_url", HttpConstant.APP_API_BASE_URL+"/agent/agreement/privacy" )
                startActivity(intent)
            }
            R.id.bt_submit -> {
                // 确认提交
                submitData()
            }
        }
    }

    private fun submitEnabled() {
        // Only lengths are checked here: phone of at least 11 characters, and code, password and
        // confirm of at least 6 each. For example, an 11-character phone, code "123456", password
        // "abc123" and confirm "abc12" keep the button disabled because 5 < 6. Matching passwords
        // and the checkbox are checked in submitData.
        if (mBinding.edtPhone.getPhoneNumberText().length < 11
            || mBinding.edtCode.getText().length < 6
            || mBinding.edtPassWord.getText().length < 6
            || mBinding.edtPassWordConfirm.getText().length < 6
        ) {
            mBinding.btSubmit.isEnabled = false
            return
        }
        mBinding.btSubmit.isEnabled = true
    }

    /**
     * 获取短信验证码
     */
    fun getCode(){
        // The body sends the phone text and a fixed code_type of 1.
        val map = mapOf("phone" to mBinding.edtPhone.getPhoneNumberText(),"code_type" to 1)

        RetrofitCreator.requestData(
            RetrofitCreator.createApi().getCode(RetrofitCreator.getRequestBody(map)),
            object : ResponseCallback<HttpResult>() {
                // smsCodeUtil.start runs only when the server reports success; onFail only shows
                // the server message.
                override fun onSuccess(result: HttpResult?) {
                    StyleToastView.showToastShort(result!!.msg.toString())
                    smsCodeUtil!!.start()
                }

                override fun onFail(code: Int, msg: String) {
                    StyleToastView.showToastShort(msg)

                }
            })
    }

    /**
     * 注册接口
     */
    fun submitData(){
        // The checks run in order and stop at the first failure: empty code, empty password, empty
        // confirm, passwords not equal, and the agreement checkbox not checked.
        if (TextUtils.isEmpty(mBinding.edtCode.getText().toString())) {
            StyleToastView.showToastShort("验证码不能为空")
            return
        }
        if (TextUtils.isEmpty(mBinding.edtPassWord.getText().toString())) {
            StyleToastView.showToastShort("密码不能为空")
            return
        }
        if (TextUtils.isEmpty(mBinding.edtPassWordConfirm.getText().toString())) {
            StyleToastView.showToastShort("确认密码不能为空")
            return
        }
        val pwd = mBinding.edtPassWord.getText().toString()
        if (!TextUtils.equals(pwd, mBinding.edtPassWordConfirm.getText().toString())) {
            StyleToastView.showToastShort("两次输入的密码不一致")
            return
        }
        if (!mBinding.checkbox.isChecked) {
            StyleToastView.showToastShort("请先阅读服务协议和隐私政策")
            return
        }

        // Every value is sent as a string; invite_code is included even when its field is empty.
        val hashMap = mutableMapOf<String,String>()
        hashMap["phone"]= mBinding.edtPhone.getPhoneNumberText().toString()
        hashMap["sms_code"]= mBinding.edtCode.getText().toString()
        hashMap["password"]= mBinding.edtPassWord.getText().toString()
        hashMap["re_password"]= mBinding.edtPassWordConfirm.getText().toString()
        hashMap["invite_code"]= mBinding.edtInviteCode.getText().toString()

        RetrofitCreator.requestData(RetrofitCreator.createApi().register(RetrofitCreator.getRequestBody(hashMap)),
            object : ResponseCallback<RegisterResult>() {
                // The loading dialog is dismissed on both outcomes before anything else happens.
                override fun onSuccess(result: RegisterResult?) {
                    dismissLoadingDialog()
                    openActivity()
                }

                override fun onFail(code: Int, msg: String) {
                    dismissLoadingDialog()
                    val commonMsg: String = msg
                    // A message containing "|" is read as two parts. If it splits into exactly
                    // two, the second part is shown; any other count shows "未知错误". In both cases
                    // the full message then goes to dealError. For example, "sms_code|bad code"
                    // shows "bad code" and marks viewLine2. A message without "|" is shown whole
                    // and leaves the underlines unchanged.
                    if (commonMsg.contains("|")) {
                        val split: List<String> = commonMsg.split("|")
                        if (split.size == 2) {
                            val errTip2: String = split[1]
                            StyleToastView.showToastShort(errTip2)
                        }else{
                            StyleToastView.showToastShort("未知错误")
                        }
                        dealError(commonMsg)
                    } else {
                        StyleToastView.showToastShort(commonMsg)
                    }
                }
            })

    }

    /**
     * 根据错误信息标记出错的输入项
     */
    fun dealError(msg: String) {
        // Each underline is set to #FA6C5E when msg contains its key as a substring, and is reset
        // otherwise: viewLine1 for "phone", viewLine2 for "sms_code", viewLine5 for "invite_code".
        // The password underlines are not changed here.
        mBinding.viewLine1.setBackgroundColor(if (msg.contains("phone")) Color.parseColor("#FA6C5E") else Color.parseColor("#1A535764"))
        mBinding.viewLine2.setBackgroundColor(if (msg.contains("sms_code")) Color.parseColor("#FA6C5E") else Color.parseColor("#1A535764"))
        mBinding.viewLine5.setBackgroundColor(if (msg.contains("invite_code")) Color.parseColor("#FA6C5E") else Color.parseColor("#1A535764"))
    }

    /**
     * 注册成功页面跳转
     */
    fun openActivity() {
        // finish removes this screen from the back stack, so pressing back on the success screen
        // does not return to the filled-in form.
        val intent = Intent(this@RegisterAct, RegistSuccessAct::class.java)
        startActivity(intent)
        finish()
    }


}
