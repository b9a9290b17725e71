package com.garrilix.walk.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.AbsListView
import android.widget.ListView
import android.widget.TextView

/**
 * A list that asks for the next page when scrolled to its end: a footer shows the load state,
 * and the listener is called once per page until setLoadMoreState reports the answer.
 */
class ScollListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.listViewStyle
) : ListView(context, attrs, defStyleAttr), AbsListView.OnScrollListener {

    fun interface OnLoadMoreListener {
        fun onLoadMore()
    }

    private var listener: OnLoadMoreListener? = null
    private var hasMore = false
    private var loading = false
    private val footer = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 13f
        setTextColor(Color.parseColor("#999999"))
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }

    init {
        addFooterView(footer, null, false)
        setOnScrollListener(this)
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        this.listener = listener
    }

    /** The answer to the last page: whether more pages follow, and an optional footer text. */
    fun setLoadMoreState(hasMore: Boolean, text: String?) {
        this.hasMore = hasMore
        loading = false
        footer.text = if (!text.isNullOrEmpty()) text else if (hasMore) "上拉加载更多" else "没有更多了"
    }

    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisiblePosition >= count - 1) {
            loadMore()
        }
    }

    override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
    }

    private fun loadMore() {
        if (!hasMore || loading) return
        loading = true
        footer.text = "加载中…"
        listener?.onLoadMore()
    }
}
