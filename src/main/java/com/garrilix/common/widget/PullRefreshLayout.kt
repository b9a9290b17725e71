package com.garrilix.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Pull-to-refresh around one scrolling child: pulling down while the child is at its top past a
 * threshold shows a spinner and calls the listener; setRefreshing(false) hides it again.
 */
class PullRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun interface OnRefreshListener {
        fun onRefresh()
    }

    private val density = resources.displayMetrics.density
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val threshold = 64 * density
    private val spinner = ProgressBar(context).apply { visibility = View.GONE }
    private var listener: OnRefreshListener? = null
    private var startY = 0f
    private var pulling = false
    private var pulled = 0f

    init {
        val size = (36 * density).toInt()
        addView(spinner, LayoutParams(size, size, Gravity.CENTER_HORIZONTAL or Gravity.TOP).apply {
            topMargin = (12 * density).toInt()
        })
    }

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        this.listener = listener
    }

    /** Shows or hides the spinner; setting it does not call the listener. */
    var isRefreshing: Boolean = false
        set(value) {
            field = value
            spinner.visibility = if (value) View.VISIBLE else View.GONE
            if (value) spinner.bringToFront()
            content()?.translationY = 0f
        }

    private fun content(): View? = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !== spinner }

    private fun canChildScrollUp(): Boolean = content()?.canScrollVertically(-1) ?: false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled || isRefreshing || canChildScrollUp()) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { startY = ev.y; pulling = false }
            MotionEvent.ACTION_MOVE -> if (ev.y - startY > touchSlop) pulling = true
        }
        return pulling
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!pulling) return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                pulled = ((ev.y - startY) / 2).coerceAtLeast(0f)
                content()?.translationY = pulled
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pulling = false
                content()?.animate()?.translationY(0f)?.setDuration(200)?.start()
                if (ev.actionMasked == MotionEvent.ACTION_UP && pulled >= threshold) {
                    isRefreshing = true
                    listener?.onRefresh()
                }
                pulled = 0f
            }
        }
        return true
    }
}
