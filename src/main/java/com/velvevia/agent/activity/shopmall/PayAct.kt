/*
 * Runs the payment step for an order through Alipay or WeChat Pay. Each pre_ method asks the
 * server to prepare a payment for order_no, then passes the reply to that channel's client flow.
 * The Alipay flow runs PayTask.payV2 on a new thread and posts the result map to a main-looper
 * handler. The WeChat flow checks the returned fields and starts WXPayEntryActivity for a result
 * under request code 101. Both flows end in dealPayResult, which subclasses override; set order_no
 * before calling either pre_ method.
 */
package com.velvevia.agent.activity.shopmall

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.example.base.utils.MyLog
import com.example.base.view.StyleToastView
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.bean.shopmall.AliPayResult
import com.velvevia.agent.bean.shopmall.WechatPayResult
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator
import com.velvevia.agent.wxapi.PayResult
import com.velvevia.agent.wxapi.WXPayEntryActivity

abstract class PayAct : BaseAct() {

    var pay_type = 0
    var pay_money = 0.0
    /**
     * Sent as order_id by both pre-pay requests, so it must be set before pre_ali_pay or
     * pre_wechat_pay runs.
     */
    var order_no: String? = null
    /**
     * Set only when Alipay reports success, just before dealPayResult(true), so an override can
     * read the raw result there.
     */
    var ali_result: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyLog.d("PayActivity onCreate")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 微信支付的回调
        if (requestCode == 101) { // 微信支付页面返回的
            dealPayResult(resultCode == RESULT_OK)
        }
    }


    /**
     * Asks the server for a signed Alipay order string and hands it to alipay_Pay, or toasts the
     * server message on failure; both branches dismiss the loading dialog.
     */
    fun pre_ali_pay() {
        val params = mapOf(Pair("order_id", order_no))
        RetrofitCreator.requestData(
            RetrofitCreator.createApi()
                .pre_pay_alipay(RetrofitCreator.getRequestBody(params))!!,
            object :
                ResponseCallback<AliPayResult>() {
                override fun onSuccess(result: AliPayResult?) {
                    dismissLoadingDialog()
                    alipay_Pay(result!!.data!!.sign)
                }

                override fun onFail(code: Int, msg: String) {
                    dismissLoadingDialog()
                    StyleToastView.showToastShort(msg)
                }
            })
    }


    /**
     * 使用支付宝支付
     */
    open fun alipay_Pay(orderInfo: String?) {
        // payV2 blocks until the Alipay flow ends, so it runs off the main thread; the result
        // returns as a what = 100 Message because the toast and dealPayResult must run on the UI
        // thread.
        val runnable = Runnable {
            val alipay = PayTask(this@PayAct)
            val result: Map<String?, String?> = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = 100
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        val payThread = Thread(runnable)
        payThread.start()
    }

    /**
     * Same request shape as pre_ali_pay, but the reply's data object goes whole to wetchat_pay.
     */
    fun pre_wechat_pay() {
        val params = mapOf(Pair("order_id", order_no))
        RetrofitCreator.requestData(
            RetrofitCreator.createApi()
                .pre_pay_wechat(RetrofitCreator.getRequestBody(params))!!,
            object :
                ResponseCallback<WechatPayResult>() {
                override fun onSuccess(result: WechatPayResult?) {
                    dismissLoadingDialog()
                    wetchat_pay(result!!.data!!)
                }

                override fun onFail(code: Int, msg: String) {
                    dismissLoadingDialog()
                    StyleToastView.showToastShort(msg)
                }
            })
    }

    /**
     * 使用微信支付
     */
    open fun wetchat_pay(wxPayResponseDto: WechatPayResult.Data) {
        // These checks only log the name of each empty field; the combined check below decides
        // whether payment starts.
        if (TextUtils.isEmpty(wxPayResponseDto.appid)) {
            MyLog.d("appid")
        }
        if (TextUtils.isEmpty(wxPayResponseDto.partnerid)) {
            MyLog.d("partnerid")
        }
        if (TextUtils.isEmpty(wxPayResponseDto.prepayid)) {
            MyLog.d("prepayid")
        }
        if (TextUtils.isEmpty(wxPayResponseDto.noncestr)) {
            MyLog.d("noncestr")
        }
        if (TextUtils.isEmpty(wxPayResponseDto.timestamp)) {
            MyLog.d("timestamp")
        }
        if (TextUtils.isEmpty(wxPayResponseDto.sign)) {
            MyLog.d("sign")
        }
        // If any field is empty, a toast is shown and dealPayResult is not called, so subclasses
        // get no callback in that case.
        if (TextUtils.isEmpty(wxPayResponseDto.appid)
            || TextUtils.isEmpty(wxPayResponseDto.partnerid)
            || TextUtils.isEmpty(wxPayResponseDto.prepayid)
            || TextUtils.isEmpty(wxPayResponseDto.noncestr)
            || TextUtils.isEmpty(wxPayResponseDto.timestamp)
            || TextUtils.isEmpty(wxPayResponseDto.sign)
        ) { // 支付参数为空的情况下，提示支付失败
            StyleToastView.showToastShort("发起支付失败")
        } else {
            // 启动微信支付
            val intent = Intent(this, WXPayEntryActivity::class.java)
            intent.putExtra("appid", wxPayResponseDto.appid)
            intent.putExtra("partnerid", wxPayResponseDto.partnerid)
            intent.putExtra("prepayid", wxPayResponseDto.prepayid)
            // packageValue is a fixed literal, not a field from the server reply.
            intent.putExtra("packageValue", "Sign=WXPay")
            intent.putExtra("noncestr", wxPayResponseDto.noncestr)
            intent.putExtra("timestamp", wxPayResponseDto.timestamp)
            intent.putExtra("sign", wxPayResponseDto.sign)

            // 开启等待支付页面，等待支付返回
            startActivityForResult(intent, 101)
        }
    }

    /**
     * Receives the outcome of either channel on the main thread; the base version does nothing.
     */
    open fun dealPayResult(success: Boolean){}


    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whichever thread posts;
     * only what = 100 is handled.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                100 -> {
                    // The cast matches the map type alipay_Pay puts into msg.obj.
                    @Suppress("UNCHECKED_CAST") val payResult = PayResult(msg.obj as Map<String?, String?>)
                    // 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        StyleToastView.showToastShort("支付成功")
                        ali_result = payResult.result
                        dealPayResult(true)
                        MyLog.d("支付宝支付成功")
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        StyleToastView.showToastShort("支付失败")
                        dealPayResult(false)
                        MyLog.d("支付宝支付失败")
                    }
                }
            }
        }
    }
}
