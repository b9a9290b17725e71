package com.garrilix.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a vertical list: [spacing] px between rows (also above the first and below the last
 * when [includeEdge]), [sideSpacing] px on the left and right of each row.
 */
class LinearSpacingItemDecoration(
    private val spacing: Int,
    private val sideSpacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = sideSpacing
        outRect.right = sideSpacing
        outRect.top = if (position == 0) (if (includeEdge) spacing else 0) else spacing
        outRect.bottom = if (includeEdge && position == count - 1) spacing else 0
    }
}
