/*
 * Factory contract that builds a SwipeDragCallback for a given BaseQuickAdapter.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

interface TouchCallbackProvider {
    fun createCallback(adapter: BaseQuickAdapter<*, *>): SwipeDragCallback
}
