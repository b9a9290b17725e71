package com.garrilix.walk.widget

import android.view.View

/** Makes and fills the item views an XMarqueeView flips through. */
abstract class MarqueeViewAdapter<T>(@JvmField protected var data: List<T>?) {

    private var marqueeView: XMarqueeView? = null

    abstract fun onCreateView(parent: XMarqueeView): View

    /** Fills view (inside page headerView) with the item at position. */
    abstract fun onBindView(headerView: View, view: View, position: Int)

    fun getItemCount(): Int = data?.size ?: 0

    /** Replaces the items and rebuilds the marquee showing them. */
    fun setData(data: List<T>?) {
        this.data = data
        marqueeView?.refresh()
    }

    internal fun attach(view: XMarqueeView) {
        marqueeView = view
    }
}
