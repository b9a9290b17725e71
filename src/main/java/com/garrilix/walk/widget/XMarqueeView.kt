package com.garrilix.walk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.widget.ViewFlipper

/** Flips vertically through the item views of its adapter, one every three seconds. */
class XMarqueeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    private var adapter: MarqueeViewAdapter<*>? = null

    init {
        flipInterval = 3000
        inAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        outAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
    }

    fun setAdapter(adapter: MarqueeViewAdapter<*>?) {
        this.adapter = adapter
        adapter?.attach(this)
        refresh()
    }

    internal fun refresh() {
        stopFlipping()
        removeAllViews()
        val a = adapter ?: return
        for (i in 0 until a.getItemCount()) {
            val view = a.onCreateView(this)
            a.onBindView(view, view, i)
            addView(view)
        }
        if (childCount > 1) startFlipping()
    }
}
