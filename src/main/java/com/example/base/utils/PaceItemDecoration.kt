/*
 * Converts the dp values to pixels once, at construction, and applies them as item offsets in a
 * RecyclerView, leaving the first item flush at the top.
 */
package com.example.base.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** List spacing in dp: [space] between items (above each but the first), [side] left and right. */
class PaceItemDecoration(context: Context?, space: Int, side: Int) : RecyclerView.ItemDecoration() {
    private val density = context!!.resources.displayMetrics.density
    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    private val spacePx = (space * density + 0.5f).toInt()
    private val sidePx = (side * density + 0.5f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The bottom offset is always 0; an item whose adapter position is unknown (-1) gets the
        // full top gap.
        outRect.set(sidePx, if (parent.getChildAdapterPosition(view) == 0) 0 else spacePx, sidePx, 0)
    }
}
