/*
 * ViewPager that ignores touch and changes page only through setCurrentItem.
 */
package com.example.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** ViewPager that pages only through code (tab buttons), not by swiping. */
class NoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    /**
     * Returning false from both touch hooks means the pager never drags, so touches go to the
     * page's children.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    /**
     * The one-argument form jumps to the page without the scroll animation.
     */
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }
}
