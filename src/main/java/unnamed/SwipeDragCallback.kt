/*
 * Swipe and drag hooks for a RecyclerView in which every hook is empty, so drag and swipe stay off
 * unless a subclass overrides the open methods.
 */
package unnamed

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

@Suppress("MemberVisibilityCanBePrivate")
open class SwipeDragCallback constructor() {
    /**
     * These getters are not open and are fixed at false; a subclass can change only isDragEnabled.
     */
    val isLongPressDragEnabled: Boolean
        get() = false
    val isItemViewSwipeEnabled: Boolean
        get() = false
    private var recyclerView: RecyclerView? = null

    /**
     * Only stores the reference; nothing here registers touch handling on the view.
     */
    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    open fun isDragEnabled(): Boolean {
        return false
    }

    open fun onMoveItem(srcViewHolder: RecyclerView.ViewHolder, targetViewHolder: RecyclerView.ViewHolder) {}
    open fun onSwiped(viewHolder: RecyclerView.ViewHolder) {}
    open fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder) {}
    open fun clearView(viewHolder: RecyclerView.ViewHolder) {}
    open fun onChildDraw(
        c: Canvas,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        isCurrentlyActive: Boolean,
    ) {
    }

    open fun onChildDrawOver(viewHolder: RecyclerView.ViewHolder?) {}

    open fun onViewDetached(viewHolder: RecyclerView.ViewHolder?) {}
    /**
     * Not open and empty, so calling it has no effect in any subclass.
     */
    fun startDrag(viewHolder: BaseViewHolder?) {}
}
