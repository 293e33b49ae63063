/*
 * Caps a RecyclerView's height. A positive maxHeight in pixels turns the height spec into AT_MOST
 * that value, so the list wraps shorter content but stops growing past it; -1 or 0 leaves
 * measuring unchanged.
 */
package com.example.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MaxHeightRecycleView : RecyclerView {
    var maxHeight = -1
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    fun setMaxHeightDensity(dps: Int) {
        // Converts dp to pixels, e.g. 200 at density 3.0 gives 600.
        maxHeight = (dps * getContext().resources.displayMetrics.density).toInt()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var heightSpec = heightSpec
        if (maxHeight > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthSpec, heightSpec)
    }

}
