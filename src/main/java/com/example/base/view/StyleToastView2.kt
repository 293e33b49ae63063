/*
 * Shows toasts near the bottom of the screen, raised by a third of the screen height, with custom
 * normal and error layouts. A repeat of the last shown text is suppressed until more than
 * TOAST_DURATION ms have passed, while a different text shows at once. showToastShort and error
 * share one set of last-message and last-time fields. This object keeps its own state apart from
 * StyleToastView, so the same text can appear in both at once. doubleClickExit shows its prompt
 * through the throttled showToastShort and keeps a private timestamp.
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
 * @Description 提示窗口显示在屏幕下方的toast工具类
 **/
object StyleToastView2 {
    /**
     * Throttle window in ms. A repeat at 2001 ms shows, while one at 2000 ms is skipped, because
     * the test is strict.
     */
    private const val TOAST_DURATION = 2000
    private var curShowMsg: String? = null
    private var lastShowMsg: String? = null
    private var lastShowTime: Long = 0

    /**
     * 普通样式
     */
    fun showToastShort(s: CharSequence) {
        curShowMsg = s.toString()
        val currentTimeMillis = System.currentTimeMillis()
        // Repeats are matched by string equality on the last shown text, not on the last requested
        // text.
        if (curShowMsg == lastShowMsg) {
            if (currentTimeMillis - lastShowTime > TOAST_DURATION) {
                showToast(s, R.layout.view_toast)
                lastShowTime = currentTimeMillis
                lastShowMsg = curShowMsg
            }
        } else {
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
     * The inflated layout must contain a TextView with id rtvStr for the message.
     */
    private fun showToast(message: CharSequence, layoutRes: Int) {
        val toast = Toast(BaseApplication.instance)
        val toastView = LayoutInflater.from(BaseApplication.instance).inflate(layoutRes, null)
        val textView = toastView.findViewById<TextView>(R.id.rtvStr)
        textView.text = message
        toast.view = toastView

        toast.duration = Toast.LENGTH_SHORT
        // With BOTTOM gravity the y offset lifts the toast up from the bottom edge. For example, a
        // 1920 px high screen lifts it 640 px.
        toast.setGravity(Gravity.BOTTOM, 0, ScreenUtils.getScreenHeight(BaseApplication.instance!!) / 3)
        toast.show()
    }


    /**
     * Starts at 0, so the first call always shows the prompt and returns false.
     */
    private var mExitTime: Long = 0
    /**
     * A second call within 2000 ms returns true. Any later call shows the prompt again and
     * restarts the timer.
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
