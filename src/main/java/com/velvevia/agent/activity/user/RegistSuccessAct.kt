/*
 * Shows a three-second countdown after registration and then closes itself. A back press is always
 * consumed, and it exits the whole app only when StyleToastView2.doubleClickExit agrees.
 */
package com.velvevia.agent.activity.user

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Process
import android.view.KeyEvent
import android.view.View
import com.example.base.manager.ActivityCollector
import com.example.base.view.StyleToastView2
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.databinding.ActRegistSuccessBinding

class RegistSuccessAct : BaseAct() {


    var countDownTimerVoice: CountDownTimer? = null
    private var mBinding: ActRegistSuccessBinding? = null
    /**
     * Starts at 3 and is decremented before each display, so the first text shown reads 2s.
     */
    private var secondsLeft = 3

    override fun loadContentView(): View {
        mBinding = ActRegistSuccessBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        countDownTimerVoice = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                secondsLeft--
                mBinding!!.tvCountTime.text = "${secondsLeft}s 后自动跳转"
            }

            override fun onFinish() {
                // finish runs when the timer ends unless onDestroy has already cancelled it.
                finish()
            }
        }
        (countDownTimerVoice as CountDownTimer).start()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops later ticks from touching views or calling finish after the screen is
        // gone.
        countDownTimerVoice?.cancel()
    }


    override fun initData() {

    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (StyleToastView2.doubleClickExit()) {
                ActivityCollector.finishAll()
                Process.killProcess(Process.myPid())
            }
            // Returning true even when doubleClickExit says no keeps back from simply closing this
            // screen.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
