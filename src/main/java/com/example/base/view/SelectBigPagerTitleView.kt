/*
 * A MagicIndicator tab title that switches to a larger bold font when its tab is selected and back
 * to a smaller normal font when deselected. The sizes default to 15 and 14 sp unless the
 * three-argument constructor supplies them.
 */
package com.example.base.view

import android.content.Context
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * @Description 标题栏-选中字体变大view
 **/
class SelectBigPagerTitleView : ColorTransitionPagerTitleView {
    private var selectTextSize: Int = 15
    private var textSize: Int = 14
    private lateinit var mContext: Context

    constructor(context: Context) : super(context) {
        mContext = context
    }

    /**
     * Runs the one-argument constructor first, then replaces the default sizes. These take effect
     * at the next selection change.
     */
    constructor(context: Context, selectTextSize: Int, textSize: Int) : this(context) {
        this.selectTextSize = selectTextSize
        this.textSize = textSize
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextSize(selectTextSize.toFloat())
        setTypeface(Typeface.DEFAULT, Typeface.BOLD)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextSize(textSize.toFloat())
        setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
    }
}
