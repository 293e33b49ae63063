/*
 * Runs the password-reset screen for the user whose phone is held in MyApplication.userInfoBean:
 * it shows that phone formatted by StringUtil.interval_phone, requests an SMS code and submits the
 * code with the new password typed twice. Text watchers on the three inputs call submitEnabled
 * after every edit. Two eye icons toggle password visibility, with their state kept in the
 * isPsdLook flags. getCode and submitData both read the phone through userInfoBean!!, so the bean
 * must stay non-null while this screen is open. A successful reset clears the bean, finishes
 * MainActivity, opens LoginAct and closes this screen.
 */
package com.velvevia.agent.activity.user

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.content.Intent
import com.example.base.bean.HttpResult
import com.example.base.manager.ActivityCollector
import com.example.base.utils.SMSCodeUtil
import com.example.base.utils.StringUtil
import com.example.base.view.StyleToastView
import com.velvevia.agent.MyApplication
import com.velvevia.agent.R
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.activity.MainActivity
import com.velvevia.agent.databinding.ActResetPsdBinding
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator

class ResetPsdAct : BaseAct(), View.OnClickListener {
    /**
     * Assigned only in loadContentView, so initView, initData and the click handlers depend on
     * that call having happened first, or the lateinit read throws.
     */
    private lateinit var mBinding: ActResetPsdBinding


    override fun loadContentView(): View {
        mBinding = ActResetPsdBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * Created in initView and bound to tvGetCode; getCode's success callback dereferences it with
     * !!, so it must exist before any code request returns.
     */
    private var smsCodeUtil: SMSCodeUtil? = null

    override fun initView(savedInstanceState: Bundle?) {
        smsCodeUtil = SMSCodeUtil(this@ResetPsdAct, mBinding.tvGetCode)

        // The code field needs no icon handling, so its watcher only re-checks the submit button.
        mBinding.edtCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                submitEnabled()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        mBinding.edtPassWord.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    mBinding.ivPsd.visibility = View.VISIBLE
                } else {
                    // Emptying the field hides the eye and puts the flag and icon back in the
                    // closed state, so the next tap on ivPsd switches to plain text.
                    isPsdLook = false
                    mBinding.ivPsd.visibility = View.INVISIBLE
                    mBinding.ivPsd.setImageResource(R.mipmap.icon_psd_01)
                }
                //如果输入内容达到6个字符，则激活提交按钮
                submitEnabled()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        mBinding.edtPassWordConfirm.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    mBinding.ivPsdConfirm.visibility = View.VISIBLE
                } else {
                    isPsdLookConfirm = false
                    mBinding.ivPsdConfirm.visibility = View.INVISIBLE
                    mBinding.ivPsdConfirm.setImageResource(R.mipmap.icon_psd_01)
                }
                //如果输入内容达到6个字符，则激活提交按钮
                submitEnabled()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        mBinding.tvGetCode.setOnClickListener(this)
        mBinding.ivPsd.setOnClickListener(this)
        mBinding.ivPsdConfirm.setOnClickListener(this)
        mBinding.btSubmit.setOnClickListener(this)
    }

    override fun initData() {
        mBinding.tvPhone.text =
            StringUtil.interval_phone(MyApplication.userInfoBean!!.phone!!)
    }


    /**输入内容达到6位激活提交按钮**/
    private fun submitEnabled() {
        // Only lengths are checked, and matching passwords are not required here. For example,
        // code "12345" with two six-character passwords leaves the button disabled, because 5 < 6.
        mBinding.btSubmit.isEnabled =
            mBinding.edtCode.text.length >= 6
                    && mBinding.edtPassWord.text.length >= 6
                    && mBinding.edtPassWordConfirm.text.length >= 6
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvGetCode -> {
                // Resets the phone underline to the neutral colour before a new request, clearing
                // any red mark dealError set after a failed submit.
                mBinding.viewLine1.setBackgroundColor(Color.parseColor(("#1A535764")))
                hintKb()
                getCode()
            }
            // 密码显示或隐藏
            R.id.ivPsd -> {
                // Changing the transformation method can move the cursor, so each branch ends by
                // putting the selection back at the end of the text.
                isPsdLook = !isPsdLook
                if (isPsdLook) { //去掉光标前面的input框显示的document，显示text
                    // HideReturnsTransformationMethod shows the characters as typed, and
                    // PasswordTransformationMethod masks them again.
                    mBinding.edtPassWord.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    mBinding.ivPsd.setImageResource(R.mipmap.icon_psd_02)
                } else {
                    mBinding.edtPassWord.transformationMethod = PasswordTransformationMethod.getInstance()
                    mBinding.ivPsd.setImageResource(R.mipmap.icon_psd_01)
                }
                // 将光标置于末尾
                mBinding.edtPassWord.setSelection(mBinding.edtPassWord.length())
            }
            // 密码显示或隐藏
            R.id.ivPsdConfirm -> {
                isPsdLookConfirm = !isPsdLookConfirm
                if (isPsdLookConfirm) { //去掉光标前面的input框显示的document，显示text
                    mBinding.edtPassWordConfirm.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    mBinding.ivPsdConfirm.setImageResource(R.mipmap.icon_psd_02)
                } else {
                    mBinding.edtPassWordConfirm.transformationMethod  = PasswordTransformationMethod.getInstance()
                    mBinding.ivPsdConfirm.setImageResource(R.mipmap.icon_psd_01)
                }
                // 将光标置于末尾
                mBinding.edtPassWordConfirm.setSelection(mBinding.edtPassWordConfirm.length())
            }
            R.id.bt_submit -> {    // 提交按钮
                submitData()
            }
        }

    }


    /*******************       接口调试        *******************/

    /**
     * 1.获取验证码
     */
    fun getCode() {
        // Only the bean is asserted non-null, so a null phone would be sent as a null value in the
        // body.
        val map = mapOf(
            "phone" to MyApplication.userInfoBean!!.phone,    //手机号码
            "code_type" to 4                           //验证码类型
        )
        val call = RetrofitCreator.createApi().getCode(RetrofitCreator.getRequestBody(map))
        RetrofitCreator.requestData(call, object : ResponseCallback<HttpResult>() {
            override fun onSuccess(result: HttpResult?) {
                dismissLoadingDialog()
                // The countdown on tvGetCode starts only after the server accepts the request. On
                // failure the button is left as it was and only the server message is shown.
                smsCodeUtil!!.start()
                StyleToastView.showToastShort(result!!.msg.toString())
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }
        })
    }

    /**
     * 2.提交数据
     */
    fun submitData() {
        // These checks repeat part of what submitEnabled already requires, for callers that reach
        // this public method directly. Their order decides which toast appears first.
        if (TextUtils.isEmpty(mBinding.edtCode.text.toString())) {
            StyleToastView.showToastShort("验证码不能为空")
            return
        }
        if (TextUtils.isEmpty(mBinding.edtPassWord.text.toString())) {
            StyleToastView.showToastShort("密码不能为空")
            return
        }
        if (TextUtils.isEmpty(mBinding.edtPassWordConfirm.text.toString())) {
            StyleToastView.showToastShort("确认密码不能为空")
            return
        }
        val edt_password = mBinding.edtPassWord.text.toString()
        val edt_new_password = mBinding.edtPassWordConfirm.text.toString()
        // The match is checked on the client, yet both values are still sent, as password and
        // re_password.
        if (!TextUtils.equals(edt_password, edt_new_password)) {
            StyleToastView.showToastShort("两次输入的密码不一致")
            return
        }
        val textMap = mutableMapOf<String, String>()
        textMap["phone"] = "${MyApplication.userInfoBean!!.phone}"
        textMap["sms_code"] = mBinding.edtCode.text.toString()
        textMap["password"] = mBinding.edtPassWord.text.toString()
        textMap["re_password"] = mBinding.edtPassWordConfirm.text.toString()
        val call = RetrofitCreator.createApi().reset_login_psd(RetrofitCreator.getRequestBody(textMap))
        RetrofitCreator.requestData(call, object : ResponseCallback<HttpResult>() {
            override fun onSuccess(result: HttpResult?) {
                dismissLoadingDialog()
                StyleToastView.showToastShort("重设密码成功")
                // The order matters: the session bean is dropped, MainActivity is passed to
                // ActivityCollector by class name, and LoginAct is started before this activity
                // finishes, so Back cannot return to the reset form.
                MyApplication.userInfoBean = null
                ActivityCollector.finishOneActivity(MainActivity::class.java.name)
                startActivity(Intent(this@ResetPsdAct, LoginAct::class.java))
                finish()
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                // A message containing "|" is treated as "field|text". For example, "sms_code|Code
                // expired" toasts "Code expired" and passes the whole string to dealError, which
                // turns viewLine2 red. The contains check guarantees that split yields at least
                // two parts, so msgs[1] exists.
                if (msg.contains("|")) {
                    val msgs = msg.split("|")
                    StyleToastView.showToastShort(msgs[1])
                    dealError(msg)
                } else {
                    StyleToastView.showToastShort(msg)
                }
            }
        })
    }

    /**
     * 根据错误信息标记出错的输入项
     * @param msg 错误信息
     */
    fun dealError(msg: String?) {
        // Each underline turns red if its key appears anywhere in msg and turns neutral otherwise,
        // so both lines can be red at once. A null msg throws at the !!.
        mBinding.viewLine1.setBackgroundColor(
            if (msg!!.contains("phone")) Color.parseColor(
                "#FA6C5E"
            ) else Color.parseColor(
                "#1A535764"
            )
        )
        mBinding.viewLine2.setBackgroundColor(
            if (msg.contains("sms_code")) Color.parseColor(
                "#FA6C5E"
            ) else Color.parseColor(
                "#1A535764"
            )
        )
    }

    /**
     * These flags track whether each field currently shows plain text. The click handlers flip
     * them, and the watchers reset them when a field is emptied.
     */
    private var isPsdLook: Boolean = false//新用户密码是否显示
    private var isPsdLookConfirm: Boolean = false//确认用户密码是否显示

}
