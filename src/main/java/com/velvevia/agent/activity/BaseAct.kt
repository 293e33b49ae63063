/*
 * Fixes the creation order for subclasses: onCreate sets the view returned by loadContentView when
 * it is non-null, then calls initView and then initData.
 */
package com.velvevia.agent.activity

import android.os.Bundle
import android.view.View
import com.example.base.activity.CommonBaseActivity

abstract class BaseAct : CommonBaseActivity() {

    var isNeedRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadContentView()?.let {
            setContentView(it)
        }
        initView(savedInstanceState)
        initData()
    }

    protected abstract fun loadContentView(): View?
    protected abstract fun initView(savedInstanceState: Bundle?)
    protected abstract fun initData()


}
