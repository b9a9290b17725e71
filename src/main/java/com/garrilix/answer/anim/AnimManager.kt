package com.garrilix.answer.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Flies a small coin from an anchor view to a target view over the activity's content, and
 * tells its listener when the flight starts and ends.
 */
class AnimManager private constructor(private val builder: Builder) {

    enum class AnimModule(val sizeDp: Int) { SMALL(24) }

    interface Listener {
        fun onAnimStart(manager: AnimManager?)
        fun onAnimEnd(manager: AnimManager?)
    }

    private val running = mutableListOf<Pair<AnimatorSet, View>>()

    /** Starts one flight; earlier flights keep running until they end or [stop] is called. */
    fun start() {
        val activity = builder.context as? Activity ?: return
        val anchor = builder.anchorView ?: return
        val target = builder.targetView ?: return
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val size = (builder.animModule.sizeDp * activity.resources.displayMetrics.density).toInt()
        val rootPos = IntArray(2).also { root.getLocationInWindow(it) }
        val from = IntArray(2).also { anchor.getLocationInWindow(it) }
        val to = IntArray(2).also { target.getLocationInWindow(it) }
        val coin = ImageView(activity).apply {
            tag = builder.tag
            setImageDrawable(GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(0xFFFFC107.toInt())
            })
        }
        root.addView(coin, FrameLayout.LayoutParams(size, size))
        val startX = (from[0] - rootPos[0] + (anchor.width - size) / 2).toFloat()
        val startY = (from[1] - rootPos[1] + (anchor.height - size) / 2).toFloat()
        val endX = (to[0] - rootPos[0] + (target.width - size) / 2).toFloat()
        val endY = (to[1] - rootPos[1] + (target.height - size) / 2).toFloat()
        val set = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(coin, View.TRANSLATION_X, startX, endX),
                ObjectAnimator.ofFloat(coin, View.TRANSLATION_Y, startY, endY)
            )
            duration = builder.duration
        }
        val entry = set to (coin as View)
        running.add(entry)
        set.addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false
            override fun onAnimationStart(animation: Animator) {
                builder.listener?.onAnimStart(this@AnimManager)
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                root.removeView(coin)
                running.remove(entry)
                if (!cancelled) builder.listener?.onAnimEnd(this@AnimManager)
            }
        })
        set.start()
    }

    /** Cancels every running flight and removes its coin. */
    fun stop() {
        for ((set, coin) in running.toList()) {
            set.cancel()
            (coin.parent as? ViewGroup)?.removeView(coin)
        }
        running.clear()
    }

    class Builder {
        internal var context: Context? = null
        internal var animModule: AnimModule = AnimModule.SMALL
        internal var anchorView: View? = null
        internal var targetView: View? = null
        internal var listener: Listener? = null
        internal var tag: String? = null
        internal var duration: Long = 1000L

        fun context(context: Context) = apply { this.context = context }
        fun animModule(module: AnimModule) = apply { this.animModule = module }
        fun anchorView(view: View) = apply { this.anchorView = view }
        fun targetView(view: View) = apply { this.targetView = view }
        fun setListener(listener: Listener) = apply { this.listener = listener }
        fun tag(tag: String) = apply { this.tag = tag }
        fun duration(duration: Long) = apply { this.duration = duration }
        fun build() = AnimManager(this)
    }
}
