/*
 * Starts a WeChat Pay request from payment fields passed as intent extras, then reports the
 * outcome and closes. onCreate builds an IWXAPI for the appid extra, registers it, sends a PayReq,
 * and registers a receiver for close-system-dialogs broadcasts. WeChat's reply arrives through
 * onNewIntent, where handleIntent dispatches it to onResp. onResp shows a toast, sets RESULT_OK
 * only on success, and finishes. onDestroy detaches the API and unregisters the receiver, so api
 * must already be set by onCreate.
 */
package com.velvevia.agent.wxapi

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import com.example.base.activity.CommonBaseActivity
import com.example.base.utils.MyLog
import com.example.base.view.StyleToastView
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : CommonBaseActivity(), IWXAPIEventHandler {

    var api: IWXAPI? = null

    private var mHomeWatcherReceiver: HomeWatcherReceiver? = null
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        MyLog.d("WXPayEntryActivity onNewIntent")
        this.intent = intent
        // Storing the new intent first keeps getIntent() in step with the one handed to the SDK,
        // which calls back onReq or onResp here.
        api!!.handleIntent(intent, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyLog.d("WXPayEntryActivity onCreate")
        // Any extra missing from the launch intent comes back null and is copied into the request
        // unchanged.
        val appId = intent.getStringExtra("appid")
        val partnerId = intent.getStringExtra("partnerid")
        val prepayId = intent.getStringExtra("prepayid")
        val packageValue = intent.getStringExtra("packageValue")
        val nonceStr = intent.getStringExtra("noncestr")
        val stamp = intent.getStringExtra("timestamp")
        val sign = intent.getStringExtra("sign")
        // The false argument turns off checking of the WeChat app's signature.
        api = WXAPIFactory.createWXAPI(this, appId, false)
        api!!.let {
            it.registerApp(appId)
            val request = PayReq().apply {
                this.appId = appId
                this.partnerId = partnerId
                this.prepayId = prepayId
                this.packageValue = packageValue
                this.nonceStr = nonceStr
                this.timeStamp = stamp
                this.sign = sign
            }
            it.sendReq(request)
        }
        // Registered only after the request is sent, so a system-dialog close while WeChat is open
        // can finish this page.
        registerMyReceiver()
    }

    private fun registerMyReceiver() {
        mHomeWatcherReceiver = HomeWatcherReceiver()
        val homeFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        // From Android 13 (TIRAMISU), a runtime-registered receiver must state whether it is
        // exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mHomeWatcherReceiver,
                homeFilter,
                Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(mHomeWatcherReceiver, homeFilter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        api!!.detach()
        mHomeWatcherReceiver?.let {
            unregisterReceiver(it)
        }
    }


    /**
     * Requests started by WeChat are only logged, and both listed types have empty branches.
     */
    override fun onReq(req: BaseReq) {
        MyLog.d("==>onReq ${req.type}")
        when (req.type) {
            ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX -> {
            }
            ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX -> {
            }
        }
    }

    override fun onResp(resp: BaseResp) {
        MyLog.d("==>resp.errStr=${resp.errStr}")
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            MyLog.d("onPayFinish,errCode=${resp.errCode}")
        }
        // Every code ends in a toast. Only ERR_OK sets RESULT_OK, so a caller using
        // startActivityForResult otherwise gets the default RESULT_CANCELED.
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_UNSUPPORT -> StyleToastView.showToastShort("不支持错误")
            BaseResp.ErrCode.ERR_AUTH_DENIED -> StyleToastView.showToastShort("支付被拒绝")
            BaseResp.ErrCode.ERR_OK -> {
                setResult(Activity.RESULT_OK)
                StyleToastView.showToastShort("支付成功")
            }
            BaseResp.ErrCode.ERR_COMM -> StyleToastView.showToastShort("errCode=${resp.errCode}")
            BaseResp.ErrCode.ERR_USER_CANCEL -> StyleToastView.showToastShort("支付取消")
            else -> StyleToastView.showToastShort("未知错误，支付失败")
        }
        // Finishing after any response returns control to the caller with the result set above.
        finish()
    }

    /**
     * 获取HOME_KEY广播的类
     */
    class HomeWatcherReceiver : BroadcastReceiver() {
        /**
         * Extra key under which the broadcast carries why the system dialogs are closing.
         */
        val SYSTEM_DIALOG_REASON_KEY = "reason"

        override fun onReceive(context: Context, intent: Intent) {
            val intentAction = intent.action
            MyLog.e("intentAction =$intentAction")

            // The page closes whatever the reason extra holds; the reason is only logged.
            if (TextUtils.equals(intentAction, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                val reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY)
                MyLog.e("reason =$reason")
                MyLog.e("销毁WXPayEntryActivity页面")
                // The registering activity is delivered as the receiver's context
                (context as? WXPayEntryActivity)?.finish()
            }
        }
    }
}
