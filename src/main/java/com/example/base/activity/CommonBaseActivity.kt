/*
 * Base activity for the app's screens. In onCreate it calls DisplayUtil.disabledDisplayDpiChange,
 * registers itself with ActivityCollector, and applies an immersive status bar with dark icons and
 * a white navigation bar. In onDestroy it removes itself from the collector and releases the
 * ImmersionBar. It also forces a font scale of 1 through attachBaseContext, so the user's font
 * size setting does not change text sizes. Helpers manage one loading dialog, the soft keyboard
 * and a one-second double-press exit check whose result callers must act on themselves.
 */
package com.example.base.activity

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity

import com.example.base.dialog.LoadingDialog
import com.example.base.manager.ActivityCollector
import com.example.base.utils.DisplayUtil
import com.example.base.utils.MyLog
import com.gyf.barlibrary.ImmersionBar

open class CommonBaseActivity : AppCompatActivity() {

    /**
     * Holds the most recently created dialog, so the show methods can tell when one is already on
     * screen.
     */
    var loading: LoadingDialog? = null

    /*关闭应用时，双击退出的时间*/
    var mExitTime: Long = 0
    /*实现沉浸式状态栏*/
    var mImmersionBar: ImmersionBar? = null
    /*[状态栏颜色沉浸]:不需要时需要给needImmersionBar赋值为false*/
    var needImmersionBar = true

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        DisplayUtil.disabledDisplayDpiChange(resources)
        /*加入Activity的单例管理类*/
        ActivityCollector.addActivity(this)
        MyLog.d("+新建活动   " + javaClass.simpleName)

        // needImmersionBar is read here, so a subclass that sets it to false must do so before
        // calling super.onCreate.
        initStatusBarBgcolor()
        initNavigationBarColor()
    }

    /*设置沉浸式状态栏*/
    fun initStatusBarBgcolor() {

        // Any exception from ImmersionBar is printed and swallowed, leaving the default status bar
        // in place.
        try {
            if (needImmersionBar) {
                mImmersionBar = ImmersionBar.with(this)
                /*底色是否为白色，这样可以改变状态栏字体颜色*/
                mImmersionBar!!.statusBarDarkFont(true, 0.2f)
                mImmersionBar!!.init()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /*修改底部的navigationBar*/
    fun initNavigationBarColor() {
        // The flag lets the window draw the system bar backgrounds, which navigationBarColor needs
        // to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = Color.parseColor("#FFFFFFFF")
    }

    /**
     * 显示加载框
     */
    fun showLoadingDialog() {
        // A visible dialog makes this a no-op; otherwise a new LoadingDialog replaces the
        // reference, even if an older hidden one exists.
        loading?.run {
            if (isShowing) {
                return
            }
        }
        loading = LoadingDialog(this)
        loading!!.show()
    }

    /**
     * 显示加载框
     */
    open fun showLoadingDialog(msg: String?) {
        loading?.run {
            if (isShowing) {
                return
            }
        }
        // msg must be non-null: the !! throws on null even though the parameter type allows it.
        loading = LoadingDialog(this,msg!!)
        loading!!.show()
    }

    /**
     * 关闭加载框
     */
    fun dismissLoadingDialog() {
        if (loading != null) {
            if (loading!!.isShowing) {
                try {
                    // Failures while dismissing are printed and ignored.
                    loading!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

    }

    /**
     * 编辑框之外的区域软件盘收起
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only touches that no child view consumed reach this method, so only taps on unhandled
        // areas hide the keyboard.
        if (event.action == MotionEvent.ACTION_DOWN) {
            hintKb()
        }
        return super.onTouchEvent(event)
    }

    /**
     * 双次返回 退出
     * true 将退出 false 将不退出
     */
    open fun doubleClickExit(): Boolean {
        // Example: mExitTime 0 and a press at 5000 ms gives a gap over 1000, so 5000 is stored and
        // false is returned. A press at 5600 gives a gap of 600 and returns true. mExitTime is not
        // updated on true.
        return if (System.currentTimeMillis() - mExitTime > 1000) {
            mExitTime = System.currentTimeMillis()
            false
        } else {
            true
        }
    }

    /**
     * 隐藏软件键盘
     */
    open fun hintKb() {

        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val focus = currentFocus
        // A null window token means the focused view is not attached, so there is nothing to hide.
        if (focus != null && focus.windowToken != null) {
            imm.hideSoftInputFromWindow(focus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }

    }

    /**
     * 显示软件键盘
     */
    open fun openKb() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val focus = currentFocus
        if (focus != null && focus.windowToken != null) {
            // SHOW_IMPLICIT asks for the keyboard only as an implicit request, not a forced one.
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The context is wrapped before super so every resource lookup in this activity uses the
        // fixed font scale.
        super.attachBaseContext(getConfigurationContext(newBase))
    }

    open fun getConfigurationContext(context: Context?): Context? {
        if (context == null) {
            return null
        }
        val configuration = context.resources.configuration
        // A font scale of 1 makes sp sizes behave as if the system font size were at its default.
        configuration.fontScale = 1f //1 设置正常字体大小的倍数
        return context.createConfigurationContext(configuration)
    }

    override fun onDestroy() {

        super.onDestroy()
        if (mImmersionBar != null) {
            mImmersionBar!!.destroy()
        }
        MyLog.d("----------commonBaseActivity onDestroy()   " + javaClass.simpleName)
        // After removal, the loop logs the activities still held by the collector; !! assumes the
        // list holds no null entries.
        ActivityCollector.removeActivity(this)

        for (activity in ActivityCollector.getActivityList()) {
            MyLog.d("关闭后activity=======================》 " + activity!!.javaClass.simpleName + " 《========================")
        }

    }
}
