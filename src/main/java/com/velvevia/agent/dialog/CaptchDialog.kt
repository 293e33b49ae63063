/*
 * Shows an image captcha that the user must type correctly before a verification code is requested
 * for a phone number. On creation it sizes its window, wires its views and fetches a captcha,
 * keeping the image URL in url and the expected answer in code. Submit compares the typed text
 * with code locally, and only a match calls getCode_2, which posts phone and type. On success the
 * dialog closes and passes code to the listener, so setMessage and setOkLisenter belong before the
 * user submits.
 */
package com.velvevia.agent.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.example.base.R
import com.example.base.activity.CommonBaseActivity
import com.example.base.bean.HttpResult
import com.example.base.utils.ScreenUtils
import com.example.base.view.StyleToastView
import com.velvevia.agent.bean.user.CaptchaResult
import com.velvevia.agent.databinding.DialogCaptchaBinding
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator

/**
 * 获取验证码
 */
open class CaptchDialog constructor (context: Context) :
    Dialog(context, R.style.DialogActivityTheme) {
    /**
     * The close button casts this context to CommonBaseActivity, so the dialog must be created
     * from such an activity.
     */
    var mContext: Context? = context
    private lateinit var mBinding: DialogCaptchaBinding
    private var OkLisenter: onOkLisenter? = null
    var url:String? = null
    var code:String? = null
    /**
     * Sent as code_type; it stays 1 unless setMessage changes it.
     */
    var type:Int = 1
    var phone:String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogCaptchaBinding.inflate(layoutInflater)
        setContentView(mBinding.root);
        setDialogWindowAttr()
        initView()
        // The first captcha is requested only after the binding is set, because its callback
        // writes to mBinding.
        getCaptcha()
    }

    fun setDialogWindowAttr() {
        val window = getWindow()!!;
        window.setGravity(Gravity.CENTER);
        val lp = window.getAttributes();
        // Takes 90% of the screen width, e.g. 0.90 × 1080 px = 972 px.
        lp.width = (0.90 * ScreenUtils.getScreenWidth(mContext)).toInt() //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //设置高度
        window.setAttributes(lp);
        // Back presses do not close it; only the close button or a successful send does.
        setCancelable(false)
    }

    fun initView() {
        mBinding.ivClose.setOnClickListener {(mContext as CommonBaseActivity).hintKb()
            dismiss() }
        mBinding.edtCode.addTextChangedListener(object : TextWatcher{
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
                submitEnabled()
            }

        })
        // Tapping the image fetches a new captcha, which replaces code, so an answer to the old
        // image stops matching.
        mBinding.iv.setOnClickListener { getCaptcha() }
        mBinding.btSubmit.setOnClickListener {
            // The match is exact and case-sensitive; while no captcha has loaded, code is null and
            // the comparison is false.
            if (code.equals(mBinding.edtCode.text.toString())){
                getCode_2()
            }else{
                mBinding.tvErrorTip.visibility = View.VISIBLE
            }
        }
    }

    fun dealData(data: CaptchaResult.Data) {
        url = data.captcha_url
        code = data.captcha_code
        // With a null URL the previous image stays on screen, but code is still overwritten.
        if (url!=null){
            Glide.with(mContext!!).load(url).into(mBinding.iv)
        }
    }

    private fun submitEnabled() {
        // Needs at least four characters, with no upper limit: "ab3" leaves submit disabled,
        // "ab3d" enables it.
        mBinding.btSubmit.isEnabled = mBinding.edtCode.text!!.length>=4
    }
    fun setMessage(type: Int,phone:String) {
        this.type = type
        this.phone = phone
    }

    interface onOkLisenter {
        fun OK(code: String?)
    }

    fun setOkLisenter(okLisenter: onOkLisenter?) {
        this.OkLisenter = okLisenter
    }

    fun getCaptcha() {
        RetrofitCreator.requestData(
            RetrofitCreator.createApi()
                .captcha()!!,object : ResponseCallback<CaptchaResult>() {
                override fun onSuccess(result: CaptchaResult?) {
                    // A fresh captcha clears any earlier error tip.
                    mBinding.tvErrorTip.visibility = View.GONE
                    dealData(result!!.data!!)
                }

                override fun onFail(code: Int, msg: String) {
                    StyleToastView.showToastShort(msg)

                }
            }
        )

    }
    fun getCode_2() {
        val map = mapOf("phone" to phone.toString(),"code_type" to type)

        RetrofitCreator.requestData(
            RetrofitCreator.createApi()
                .getCode(RetrofitCreator.getRequestBody(map))!!,object : ResponseCallback<HttpResult>() {
                override fun onSuccess(result: HttpResult?) {
                    dismiss()
                    StyleToastView.showToastShort(result!!.msg.toString())
                    // code here is the dialog's captcha answer field, because onSuccess has no
                    // parameter of that name. A listener must have been set.
                    OkLisenter!!.OK(code)
                }
                override fun onFail(code: Int, msg: String) {
                    StyleToastView.showToastShort(msg)
                    // On failure the dialog stays open, so the user can retry or refresh the
                    // captcha.
                    mBinding.tvErrorTip.visibility = View.VISIBLE
                }
            })
    }

}
