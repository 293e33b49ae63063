/*
 * Converts the dp values to pixels once, at construction, and gives every item the same offsets,
 * the first item included.
 */
package com.example.base.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Item offsets in dp: [top] above each item, [side] left and right, [bottom] below each item. */
class PaceItemDecoration1(context: Context, top: Int, side: Int, bottom: Int) : RecyclerView.ItemDecoration() {
    private val density = context.resources.displayMetrics.density
    private val topPx = (top * density + 0.5f).toInt()
    private val sidePx = (side * density + 0.5f).toInt()
    /**
     * Example: bottom 8 at density 3 gives 24 + 0.5 = 24.5, which truncates to 24 px.
     */
    private val bottomPx = (bottom * density + 0.5f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Neighbouring items' offsets add up, so the gap between two items is topPx + bottomPx.
        outRect.set(sidePx, topPx, sidePx, bottomPx)
    }
}
