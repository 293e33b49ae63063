/*
 * Thin wrappers over android.util.Log; @JvmStatic lets Java call MyLog.d and MyLog.e without going
 * through INSTANCE.
 */
package com.example.base.utils

import android.util.Log

/** Debug log with one tag for the whole app. */
object MyLog {
    private const val TAG = "agent"

    @JvmStatic
    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
