/*
 * Runs a resend countdown on a TextView that acts as a get-code button. start() switches it to the
 * onIcon background with grey text, disables clicks, and schedules a CodeTimerTask once per
 * second. Each tick checks second on the timer thread. While it is positive, the tick posts a UI
 * update that shows the value and then decrements it. At zero it posts stopSendCode, which cancels
 * the timer and restores the offIcon background, theme-colored text and clickability. stop() does
 * the same restore at once. timer and timerTask are shared by start, stop and the task, and
 * stopTimer clears both so start can run again.
 */
package com.example.base.utils

import android.app.Activity
import android.util.Log
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.example.base.R
import java.util.Timer
import java.util.TimerTask

class SMSCodeUtil {


    private val activity: Activity
    private val codeTV: TextView
    /**
     * Remaining count. start sets it, the UI-thread update decrements it, and the task reads it on
     * the timer thread.
     */
    private var second: Int = 0
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Background used while the button is idle and clickable. onIcon is used during the countdown.
     */
    private var offIcon = R.drawable.bg_sms_circle_blue_r17
    private var onIcon = R.drawable.bg_sms_circle_gray_r17
    private val defStr = "获取验证码"
    /**
     * Number of one-second ticks shown before the button is restored. The default is 60.
     */
    private var timeLength = DEF_TIME_LENGTH

    constructor(activity: Activity, tv: TextView){
        this.codeTV = tv
        this.activity = activity
    }

    constructor(activity: Activity, @DrawableRes offIcon: Int, @DrawableRes onIcon: Int, tv: TextView){
        this.codeTV = tv
        this.offIcon = offIcon
        this.onIcon = onIcon
        this.activity = activity
    }

    constructor(activity: Activity, @DrawableRes offIcon: Int, @DrawableRes onIcon: Int, tv: TextView,  timeLength: Int) : this(activity, offIcon, onIcon, tv){
        this.timeLength = timeLength
    }

    constructor(activity: Activity, @DrawableRes offIcon: Int, @DrawableRes onIcon: Int, tv: TextView,  timeLength: Int, defStr: String) : this(activity, offIcon, onIcon, tv, timeLength){}

    companion object {
        private const val DEF_TIME_LENGTH = 60
    }


    /**
     * Cancels any running countdown first, so calling it twice restarts from timeLength instead of
     * running two timers.
     */
    fun start() {
        stopTimer()

        second = timeLength
        codeTV.setBackgroundResource(onIcon)
        codeTV.setTextColor(activity.resources.getColor(R.color.color999999))
        codeTV.isClickable = false

        timer = Timer()
        timerTask = CodeTimerTask()
        // A zero delay shows the first number at once. With timeLength 60 the text normally reads
        // 60 down to 1, and the next tick restores the button.
        timer!!.scheduleAtFixedRate(timerTask, 0, 1000)

    }

    /**
     * Zeroing second keeps a tick already queued from showing a number again.
     */
    fun stop() {
        second = 0
        stopTimer()
        stopSendCode()
    }

    private fun stopSendCode() {
        Log.d("test", "stopSendCode()")
        stopTimer()
        codeTV.setBackgroundResource(offIcon)
        codeTV.setTextColor(activity.resources.getColor(R.color.theme_color))
        codeTV.setText("重新获取")
        codeTV.isClickable = true
    }

    /**
     * Both timer and task are cancelled and set to null, so later calls see nothing left to
     * cancel.
     */
    private fun stopTimer() {
        if (timer != null) {
            timer!!.cancel()
            timer!!.purge()
            timer = null
        }
        if (timerTask != null) {
            timerTask!!.cancel()
            timerTask = null
        }
    }

    /**
     * Inner class so it can read and change second, codeTV and activity. Every view change is
     * posted through runOnUiThread because run executes on the Timer thread.
     */
    inner class CodeTimerTask : TimerTask() {
        override fun run() {
            if (second <= 0) {
                stop()
            } else {
                onWaiting()
            }
        }

        private fun stop() {
            activity.runOnUiThread {
                stopSendCode()
            }
        }

        private fun onWaiting() {
            activity.runOnUiThread {
                codeTV.setText(String.format("%s秒后重试", "" + second--))
            }
        }
    }

}
