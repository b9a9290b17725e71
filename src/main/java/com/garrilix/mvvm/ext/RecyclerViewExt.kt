package com.garrilix.mvvm.ext

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * Gives the list its layout manager and adapter; [isScroll] says whether it scrolls on its own
 * (false for a list laid out inside a scrolling page).
 */
fun RecyclerView.setupRecyclerView(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true
): RecyclerView {
    this.layoutManager = layoutManager
    this.adapter = adapter
    isNestedScrollingEnabled = isScroll
    return this
}

/** Same as [setupRecyclerView]. */
fun RecyclerView.setupAdapter(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true
): RecyclerView = setupRecyclerView(layoutManager, adapter, isScroll)

/**
 * Gives the list its layout manager and adapter, and turns paging on or off for an adapter that
 * pages (BRVAH's load-more module).
 */
fun RecyclerView.setup(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    enableLoadMore: Boolean = true
): RecyclerView {
    this.layoutManager = layoutManager
    this.adapter = adapter
    if (adapter is BaseQuickAdapter<*, *> && adapter is LoadMoreModule) {
        adapter.loadMoreModule.isEnableLoadMore = enableLoadMore
    }
    return this
}
