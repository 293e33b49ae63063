/*
 * Spaces a staggered grid so that every column gets the same width and the gaps between columns
 * match the outer edges.
 */
package com.example.base.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** Staggered-grid spacing in px: [horizontal] between columns and at the edges, [vertical] between rows. */
class StaggeredGridPaceItemDecoration(private val horizontal: Float, private val vertical: Float) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val spans = (parent.layoutManager as StaggeredGridLayoutManager).spanCount
        val column = lp.spanIndex
        // With 2 spans and 20 px, column 0 gets 20 left and 10 right, and column 1 gets 10 left
        // and 20 right, so each edge and the gap between columns is 20.
        outRect.left = (horizontal - column * horizontal / spans).toInt()
        outRect.right = ((column + 1) * horizontal / spans).toInt()
        // Only the first spans adapter positions get top space, and every item gets bottom space,
        // which forms the gap between rows.
        outRect.top = if (parent.getChildAdapterPosition(view) < spans) vertical.toInt() else 0
        outRect.bottom = vertical.toInt()
    }
}
