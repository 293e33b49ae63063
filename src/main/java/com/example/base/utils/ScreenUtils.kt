/*
 * Stateless helpers that read the given context's display metrics for screen size, status bar
 * height and dp or sp to pixel conversion, plus one that sets the status bar icon colour through
 * system UI flags.
 */
package com.example.base.utils

import android.app.Activity
import android.content.Context
import android.view.View

/** Screen sizes and unit conversions. */
object ScreenUtils {

    fun getScreenWidth(context: Context?): Int = context!!.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * Looks up the platform dimen status_bar_height by name; an id of 0 means there is no such
     * resource, so the result is 0.
     */
    fun getStatusBarHeight(context: Context?): Int {
        val res = context!!.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    fun dip2px(context: Context?, dpValue: Double): Float =
        (dpValue * context!!.resources.displayMetrics.density).toFloat()

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28 px, while the Double overload returns 27.5.
     */
    fun dip2px(context: Context, dpValue: Int): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

    fun sp2px(context: Context, spValue: Float): Int =
        (spValue * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

    fun px2sp(context: Context, pxValue: Int): Int =
        (pxValue / context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

    /** Dark status-bar icons when [dark] is true, light ones otherwise. */
    fun setAndroidNativeLightStatusBar(activity: Activity, dark: Boolean) {
        val decor = activity.window.decorView
        // Assigns the flags instead of adding to them, so other flags on the decor view are
        // cleared; both branches lay content out under the status bar.
        decor.systemUiVisibility = if (dark) {
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }
}
