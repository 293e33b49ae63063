/*
 * Screen where the user types a new trade password twice and submits it along with a phone number
 * and a token taken from the launching intent. initData reads the two intent extras, and initView
 * wires one text watcher and one eye-icon toggle to each field, plus the submit button. Every edit
 * re-checks the button's enabled state. Submitting compares the two fields, posts four form fields
 * through RetrofitCreator, and on success flags the shared user info as having a pay password and
 * closes the screen.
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
import com.velvevia.agent.MyApplication
import com.velvevia.agent.R
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.databinding.ActResetDealPsdBinding
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator

/**
 * 设置交易密码
 */
class ResetDealPsdAct : BaseAct() {
    private lateinit var mBinding : ActResetDealPsdBinding
    /**
     * Filled from the "phone" intent extra in initData; submitData dereferences it with !!, so
     * launching without this extra throws on submit.
     */
    var phone : String? = null
    /**
     * Filled from the "findTradeToken" extra and sent as find_trade_token; like phone, it must be
     * present by the time submit is tapped.
     */
    var findTradeToken: String? = null

    /**
     * True while the first field shows plain text; the watcher resets it to false when the field
     * is emptied, so the next icon tap reveals again.
     */
    private var isPsdLook = false       // 是否查看密码
    private var isPsdLookConfirm = false // 是否查看密码

    override fun loadContentView(): View {
        mBinding = ActResetDealPsdBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.edtPassWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()){
                    mBinding.ivPsd.visibility = View.VISIBLE
                } else {
                    // With no text the eye icon is hidden, and the flag and icon return to the
                    // masked state.
                    isPsdLook = false
                    mBinding.ivPsd.visibility = View.INVISIBLE
                    mBinding.ivPsd.setImageResource(R.mipmap.icon_psd_01)
                }
                // Runs after every edit so the button reflects the current lengths of both fields,
                // not just this one.
                submitEnabled()
            }
        })

        // 展示密码
        mBinding.ivPsd.setOnClickListener {
            isPsdLook = !isPsdLook
            if (isPsdLook){
                mBinding.edtPassWord.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.ivPsd.setImageResource(R.mipmap.icon_psd_02)
            } else {
                mBinding.edtPassWord.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.ivPsd.setImageResource(R.mipmap.icon_psd_01)
            }
            // Swapping the transformation method can move the cursor, so it is put back at the end
            // of the text.
            mBinding.edtPassWord.setSelection(mBinding.edtPassWord.length())
        }

        mBinding.edtPassWordConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()){
                    mBinding.ivPsdConfirm.visibility = View.VISIBLE
                } else {
                    isPsdLookConfirm = false
                    mBinding.ivPsdConfirm.visibility = View.INVISIBLE
                    mBinding.ivPsdConfirm.setImageResource(R.mipmap.icon_psd_01)
                }
                submitEnabled()
            }
        })

        // 展示确认密码
        mBinding.ivPsdConfirm.setOnClickListener {
            isPsdLookConfirm = !isPsdLookConfirm
            if (isPsdLookConfirm){
                mBinding.edtPassWordConfirm.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.ivPsdConfirm.setImageResource(R.mipmap.icon_psd_02)
            } else {
                mBinding.edtPassWordConfirm.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.ivPsdConfirm.setImageResource(R.mipmap.icon_psd_01)
            }
            mBinding.edtPassWordConfirm.setSelection(mBinding.edtPassWordConfirm.length())
        }

        mBinding.btSubmit.setOnClickListener {
            submitData()
        }
    }

    override fun initData() {
        phone = intent.getStringExtra("phone")
        findTradeToken = intent.getStringExtra("findTradeToken")
    }

    private fun submitEnabled() {
        // Enabled only when both fields hold at least 6 characters; lengths 6 and 5 keep it
        // disabled. Whether the two passwords match is checked only in submitData.
        mBinding.btSubmit.isEnabled = (mBinding.edtPassWord.text!!.length >= 6 && mBinding.edtPassWordConfirm.text!!.length >= 6)
    }

    fun submitData(){
        // TextUtils.equals compares the two texts by content; on a mismatch a toast is shown and
        // no request is sent.
        if (!TextUtils.equals(mBinding.edtPassWord.text.toString(), mBinding.edtPassWordConfirm.text.toString())){
            StyleToastView.showToastShort("两次输入的密码不一致")
            return
        }
        // LinkedHashMap keeps the four fields in insertion order.
        val map = LinkedHashMap<String, String>()
        map["phone"] = phone!!
        map["find_trade_token"] = findTradeToken!!
        map["trade_password"] = mBinding.edtPassWord.text.toString()
        map["re_trade_password"] = mBinding.edtPassWordConfirm.text.toString()

        RetrofitCreator.requestData(RetrofitCreator.createApi().set_deal_psd(RetrofitCreator.getRequestBody(map))!!,
            object : ResponseCallback<HttpResult>() {
                override fun onSuccess(result: HttpResult?) {
                    dismissLoadingDialog()
                    // Throws if userInfoBean is null; otherwise marks the shared user info as
                    // having a pay password set before the screen closes.
                    MyApplication.userInfoBean!!.is_set_pay_password = 1

                    StyleToastView.showToastShort("设置交易密码成功")
                    finish()
                }

                // On failure the server message is shown and the screen stays open, so the user
                // can edit the fields and submit again.
                override fun onFail(code: Int, msg: String) {
                    dismissLoadingDialog()
                    StyleToastView.showToastShort(msg)
                }
            }
        )
    }
}
