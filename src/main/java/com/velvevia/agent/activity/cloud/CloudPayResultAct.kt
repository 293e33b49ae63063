/*
 * Confirmation screen shown after a pickup succeeds. The return button, the order-list button and
 * the back key all call closeActivity, which finishes every activity in
 * ActivityCollector.activityList except MainActivity instances, this screen included.
 */
package com.velvevia.agent.activity.cloud

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.example.base.manager.ActivityCollector
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.activity.MainActivity
import com.velvevia.agent.databinding.ActPayResultBinding

class CloudPayResultAct: BaseAct() {
    lateinit var mBinding: ActPayResultBinding

    override fun loadContentView(): View {
        mBinding = ActPayResultBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvResult.text = "提货成功"

        mBinding.rtvReturn.setOnClickListener {
            closeActivity()
        }
        //查看订单
        mBinding.rtvOrderList.setOnClickListener {
            // The order list is started before the stack is cleared, so it is not among the
            // activities that closeActivity finishes.
            startActivity(Intent(this, CloudOrderListAct::class.java))
            closeActivity()
        }
    }

    private fun closeActivity() {
        for (activity: Activity in ActivityCollector.activityList) {
            if (activity !is MainActivity) {
                activity.finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back press is consumed on ACTION_DOWN, so the default single-activity finish does
        // not run.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN){
            closeActivity()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
