/*
 * Keeps a process-wide reference to the application object, set in onCreate, and exposes it
 * through companion getters that throw until onCreate has run; subclasses must supply
 * initThirdSdk, though nothing here calls it.
 */
package com.example.base

import android.app.Application

import com.example.base.utils.MyLog

abstract class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        MyLog.d("CommonApplication onCreate()")
        commonApplication = this
    }

    abstract fun initThirdSdk()

    companion object{

        private var commonApplication: BaseApplication? = null

        // Both getters return the same object and, despite their nullable types, never return
        // null.
        val instance: BaseApplication?
            get() {
                if (commonApplication != null) return commonApplication
                else throw RuntimeException("请在先初始化CommonApplication")
            }

        val application: Application?
            get() {
                if (commonApplication != null) return commonApplication
                else throw RuntimeException("请在先初始化CommonApplication")
            }
    }

}
