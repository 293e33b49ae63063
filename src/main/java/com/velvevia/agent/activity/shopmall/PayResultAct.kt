/*
 * Shows a payment outcome taken from the launching intent and then sends the user back. initData
 * reads the boolean "result" extra and the "order_no" extra to pick the message and icon. The
 * return button, the order button and the back key all end in closeActivity. That method finishes
 * every collected activity except MainActivity, so the main screen is what remains, unless the
 * order detail screen was started first.
 */
package com.velvevia.agent.activity.shopmall

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.example.base.manager.ActivityCollector
import com.velvevia.agent.R
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.activity.MainActivity
import com.velvevia.agent.databinding.ActPayResultBinding

class PayResultAct : BaseAct() {
    private lateinit var mBinding: ActPayResultBinding
    var order_no: String? = null
    override fun loadContentView() = ActPayResultBinding.inflate(layoutInflater).also {
        mBinding = it
    }.root

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.rtvReturn.setOnClickListener {
            closeActivity()
        }

        mBinding.rtvOrderList.setOnClickListener {
            val intent = Intent(this, OrderDetailAct::class.java)
            intent.putExtra("order_no", order_no)
            startActivity(intent)
            closeActivity()
        }
    }

    override fun initData() {
        // A missing "result" extra defaults to false, so the failure message and icon are shown.
        val state = intent.getBooleanExtra("result", false)
        order_no = intent.getStringExtra("order_no")
        mBinding.tvResult.text = if (state) "支付成功" else "支付失败"
        mBinding.ivResult.setImageResource(if (state) R.mipmap.icon_pay_success else R.mipmap.icon_pay_fail)

    }

    private fun closeActivity() {
        for (activity in ActivityCollector.getActivityList()) {
            if (activity is MainActivity) {
            } else {
                activity.finish()
            }
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Action 0 is KeyEvent.ACTION_DOWN; returning true consumes the key, so the default back
        // handling does not also run after the collected activities are finished.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == 0) {
            closeActivity()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
