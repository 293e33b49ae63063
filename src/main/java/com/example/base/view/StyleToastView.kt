/*
 * Shows toasts centred on screen with custom layouts, built on the application instance. A repeat
 * of the last shown text is dropped until more than TOAST_DURATION ms have passed, while any
 * different text shows at once. showToastShort and error share the same last-message and last-time
 * state, so a normal toast and an error toast with the same text throttle each other.
 * doubleClickExit keeps its own timestamp and shows its prompt through showToastShort, so the
 * prompt is also throttled.
 */
package com.example.base.view

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.example.base.BaseApplication
import com.example.base.R
import com.example.base.utils.ScreenUtils

/**
 * toast工具类
 *
 */
object StyleToastView {
    /**
     * Throttle window in ms. For the same text shown at t=0, a call at t=1500 is skipped and one
     * at t=2500 is shown; at exactly t=2000 it is still skipped, because the test is a strict
     * greater-than.
     */
    private val TOAST_DURATION = 2000
    private var curShowMsg: String? = null
    private var lastShowMsg: String? = null
    private var lastShowTime: Long = 0

    /**
     * 普通样式
     */
    fun showToastShort(s: CharSequence) {
        curShowMsg = s.toString()
        val currentTimeMillis = System.currentTimeMillis()
        // The check compares strings, so an equal CharSequence of a different type still counts as
        // a repeat.
        if (curShowMsg == lastShowMsg) {
            if (currentTimeMillis - lastShowTime > TOAST_DURATION) {
                showToast(s, R.layout.view_toast)
                lastShowTime = currentTimeMillis
                lastShowMsg = curShowMsg
            }
        } else {
            // New text always shows and restarts the window, even if the previous toast is still
            // visible.
            showToast(s, R.layout.view_toast)
            lastShowTime = currentTimeMillis
            lastShowMsg = curShowMsg
        }
    }

    /**
     * 错误样式
     */
    fun error(s: CharSequence) {
        curShowMsg = s.toString()
        val currentTimeMillis = System.currentTimeMillis()
        if (curShowMsg == lastShowMsg) {
            if (currentTimeMillis - lastShowTime > TOAST_DURATION) {
                showToast(s, R.layout.view_toast_error)
                lastShowTime = currentTimeMillis
                lastShowMsg = curShowMsg
            }
        } else {
            showToast(s, R.layout.view_toast_error)
            lastShowTime = currentTimeMillis
            lastShowMsg = curShowMsg
        }
    }

    /**
     * The inflated layout must contain a TextView with id rtvStr, which receives the message.
     */
    fun showToast(message: CharSequence, layoutRes: Int) {
        val toast = Toast(BaseApplication.instance)
        val toastView = LayoutInflater.from(BaseApplication.instance).inflate(layoutRes, null)
        val textView = toastView.findViewById<TextView>(R.id.rtvStr)
        textView.text = message
        toast.view = toastView

        toast.duration = Toast.LENGTH_SHORT
        ScreenUtils.getScreenHeight(BaseApplication.instance!!)
        // Centred with zero offsets, so the toast sits in the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }


    /**
     * Starts at 0, so the first call's elapsed time is far over 2000 ms and it always shows the
     * prompt.
     */
    var mExitTime: Long = 0
    /**
     * Returns true only when called within 2000 ms of the last prompt. Otherwise it shows the
     * prompt, records the time and returns false.
     */
    fun doubleClickExit(): Boolean {
        if (System.currentTimeMillis() - mExitTime > 2000) {
            showToastShort("再按一次退出程序")
            mExitTime = System.currentTimeMillis()
            return false
        }
        return true
    }
}
