package com.garrilix.walk.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs

/**
 * A floating picture (the red packet or pass entry) over the home page: it sways while shown,
 * can be dragged and snaps back to the nearer side edge; a tap without drag is a click.
 */
class FloatingWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var activity: Activity? = null
    private var swing: ObjectAnimator? = null
    private var downX = 0f
    private var downY = 0f
    private var startTx = 0f
    private var startTy = 0f
    private var dragging = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /** Puts the widget back at its laid-out place, still and hidden. */
    fun init() {
        stopSwing()
        translationX = 0f
        translationY = 0f
        rotation = 0f
    }

    /** The activity whose window the widget floats in. */
    fun attach(activity: Activity?) {
        this.activity = activity
    }

    fun setActivity(activity: Activity?) = attach(activity)

    /** Moves the widget down from its laid-out place by a number of dp. */
    fun setPosition(dp: Int) {
        translationY = dp * resources.displayMetrics.density
    }

    fun setWidgetVisibility(visibility: Int) {
        this.visibility = visibility
    }

    /** Shows the widget and starts its sway. */
    fun start() {
        visibility = View.VISIBLE
        if (swing == null) {
            swing = ObjectAnimator.ofFloat(this, "rotation", 0f, -10f, 10f, -6f, 6f, 0f).apply {
                duration = 1200
                startDelay = 600
                repeatCount = ValueAnimator.INFINITE
            }
        }
        if (swing?.isStarted != true) swing?.start()
    }

    /** Stops the sway and hides the widget. */
    fun stop() {
        stopSwing()
        visibility = View.GONE
    }

    private fun stopSwing() {
        swing?.cancel()
        rotation = 0f
    }

    override fun onDetachedFromWindow() {
        stopSwing()
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX; downY = event.rawY
                startTx = translationX; startTy = translationY
                dragging = false
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                if (!dragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) dragging = true
                if (dragging) {
                    translationX = startTx + dx
                    translationY = startTy + dy
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (dragging) snapToEdge() else performClick()
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                if (dragging) snapToEdge()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    private fun snapToEdge() {
        val parentView = parent as? View ?: return
        val center = left + translationX + width / 2f
        val target = if (center < parentView.width / 2f) -left.toFloat() else (parentView.width - right).toFloat()
        animate().translationX(target).setDuration(200).start()
    }
}
