package com.example.base.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.base.utils.ScreenUtils

abstract class BaseMvvmFragment: Fragment() {

    /**
     * 根布局
     */
    protected var mRootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 防止重复创建mRootView的麻烦
        // 如果不是第一次onCreateView，则使用之前的mRootView.
        mRootView?.let {
            // On a repeat call the cached root view is detached from its old parent, if any, first,
            // because a view that still has a parent cannot be returned again.
            val viewGroup = it.parent as? ViewGroup
            if (viewGroup != null) {
                viewGroup.endViewTransition(it)
                viewGroup.removeView(it)
            }
        } ?: mRootView.let {
            // Runs only while no root view is cached, so initView and initData run once per
            // fragment instance, not once per view creation.
            mRootView = setDefaultView(inflater, container, savedInstanceState)
            initView()
            initData()
        }
        return mRootView
    }

    /**
     * 设置根布局
     */
    abstract fun setDefaultView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    /**
     * 初始化视图
     */
    abstract fun initView()

    /**
     * 初始化数据
     */
    abstract fun initData()

     /**
     * 设置状态栏
     */
    fun initStatusBar(context: Context, view: View) {
        val statusBarHeight = ScreenUtils.getStatusBarHeight(context)
        // A non-positive height is ignored, and the view keeps its layout height.
        if (statusBarHeight > 0) {
            view.layoutParams .height = statusBarHeight
        }
    }

}
