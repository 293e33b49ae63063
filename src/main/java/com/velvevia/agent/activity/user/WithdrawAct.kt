/*
 * Withdrawal screen that shows the cached balance, the first bound bank card and a server hint,
 * then checks an entered amount and asks the server whether withdrawal is locked before it opens a
 * password dialog. initData starts two requests at once under a single loading dialog. Each of
 * their callbacks dismisses that dialog, so it closes when the first reply arrives. A submit goes
 * through the local checks, then judge_cash_lock, then showDialog or showdialog1. A confirmed
 * withdrawal posts an UpdateEvent flagged as a user update and finishes the activity.
 */
package com.velvevia.agent.activity.user

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.example.base.bean.HttpResult
import com.example.base.bean.UpdateEvent
import com.example.base.dialog.TigDialog3
import com.example.base.view.StyleToastView
import com.velvevia.agent.MyApplication
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.bean.set.BankListResult
import com.velvevia.agent.bean.set.CashHintResult
import com.velvevia.agent.databinding.ActWithdrawBinding
import com.velvevia.agent.dialog.InputPassWordDialog1
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator
import org.greenrobot.eventbus.EventBus

class WithdrawAct : BaseAct() {

    /**
     * Set in loadContentView; every other method reads its views through it, so it must be
     * assigned before any of them run.
     */
    private lateinit var mBinding: ActWithdrawBinding
    override fun loadContentView(): View {
        mBinding = ActWithdrawBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.edtMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Runs on every edit, including the programmatic setText from the all-balance link, so
            // the button state follows that too.
            override fun afterTextChanged(s: Editable) {
                submitEnabled()
            }
        })

        mBinding.tvAllBalance.setOnClickListener {
            // Fills the field with the full cached balance; the text watcher then enables submit.
            mBinding.edtMoney.setText(MyApplication.userInfoBean!!.balance.toString())
        }

        mBinding.btSubmit.setOnClickListener {
            // Checks run in order: empty, then unparsable or non-positive, then above balance. For
            // example "abc" parses to null and gets the second toast, and "12.5" with a balance of
            // 10 gets the third.
            if (TextUtils.isEmpty(mBinding.edtMoney.text.toString())) {
                StyleToastView.showToastShort("请输入金额")
                return@setOnClickListener
            }
            val amount = mBinding.edtMoney.text.toString().toDoubleOrNull()
            if (amount == null || amount <= 0) {
                StyleToastView.showToastShort("最低金额要大于0元")
                return@setOnClickListener
            }
            if (amount > MyApplication.userInfoBean!!.balance!!.toDouble()) {
                StyleToastView.showToastShort("不能大于可提余额")
                return@setOnClickListener
            }
            // Reached only after all three local checks pass.
            judge_cash_lock()
        }
    }

    override fun initData() {
        // Comes from cached user info; no request here refreshes it.
        mBinding.tv1Balance.setName(MyApplication.userInfoBean!!.balance.toString())
        showLoadingDialog()
        getBank()
        getCashHint()
    }

    private fun submitEnabled() {
        mBinding.btSubmit.isEnabled =
            !TextUtils.isEmpty(mBinding.edtMoney.text.toString())
    }

    fun getBank() {
        RetrofitCreator.requestData(RetrofitCreator.createApi().get_bank_list()!!,
            object :
                ResponseCallback<BankListResult>() {
                override fun onSuccess(result: BankListResult?) {
                    dismissLoadingDialog()
                    // Only the first card is used; an empty list leaves tvBankNo as it was.
                    if (result!!.data!!.bankInfo!!.size > 0) {
                        val bankInfoBean = result.data!!.bankInfo!![0]
                        // Keeps the last four characters, e.g. a 16-digit "6222021234567890" gives
                        // substring(12, 16) = "7890", shown after the bank name and four
                        // asterisks.
                        val bankNumber =
                            bankInfoBean.bank_number!!.substring(bankInfoBean.bank_number!!.length - 4,
                                bankInfoBean.bank_number!!.length)
                        mBinding.tvBankNo.text = "提现到" + bankInfoBean.bank_name + "****" + bankNumber
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    dismissLoadingDialog()
                    StyleToastView.showToastShort(msg)
                }
            })
    }

    fun getCashHint() {
        RetrofitCreator.requestData(RetrofitCreator.createApi().cash_hint()!!, object :
            ResponseCallback<CashHintResult>() {
            override fun onSuccess(result: CashHintResult?) {
                dismissLoadingDialog()
                // The info text is parsed as HTML, so markup sent by the server is rendered as
                // formatted text.
                mBinding.tvCashHint.text =
                    Html.fromHtml(result!!.data!!.info)
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }
        })
    }

    /**
     * Server-side check made before any password entry. Success opens the password dialog. Failure
     * code 40091 shows the lock notice, and any other failure toasts the server message.
     */
    fun judge_cash_lock() {
        showLoadingDialog()
        RetrofitCreator.requestData(RetrofitCreator.createApi().cash_lock()!!,
            object :
                ResponseCallback<HttpResult>() {
                override fun onSuccess(result: HttpResult?) {
                    dismissLoadingDialog()
                    showDialog()
                }

                override fun onFail(code: Int, msg: String) {
                    dismissLoadingDialog()
                    if (code == 40091) {
                        //密码错误锁定
                        showdialog1()
                    } else {
                        StyleToastView.showToastShort(msg)
                    }
                }
            })
    }

    fun showDialog() {
        // The dialog receives the entered amount as raw text, not the parsed number.
        val dialog = InputPassWordDialog1(this, mBinding.edtMoney.text.toString())
        dialog.setOnConfirmListener(object : InputPassWordDialog1.OnConfirmListener {
            override fun onOKListener() {
                val updateEvent = UpdateEvent()
                updateEvent.isUserUpdate = true
                EventBus.getDefault().post(updateEvent)
                finish()
            }


            // Opens CheckDealPsdAct without finishing, so back navigation returns to this screen.
            override fun onResetListener() {
                startActivity(
                    Intent(
                        this@WithdrawAct,
                        CheckDealPsdAct::class.java
                    )
                )
            }

            // A lock reported by the dialog shows the same notice as the server code path.
            override fun lock() {
                showdialog1()
            }
        })
        dialog.show()
    }


    /**
     * 交易密码输入错误已经锁定
     */
    fun showdialog1() {
        // Only informs the user; it sets no listener and leaves this screen open.
        val tigDialog3 = TigDialog3(this)
        tigDialog3.setMessage("交易密码输入错误次数过多，今日已被锁定", "我知道啦")
        tigDialog3.show()
    }

}
