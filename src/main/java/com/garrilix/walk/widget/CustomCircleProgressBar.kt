package com.garrilix.walk.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import unnamed.TaskDoneListener

/** A ring that fills with progress; reaching the maximum tells the listener the task is done. */
class CustomCircleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = 3 * density; color = Color.parseColor("#33FFFFFF")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = 3 * density; strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FFD23F")
    }
    private val oval = RectF()
    private var maxProgress = 100
    private var progress = 0
    private var listener: TaskDoneListener? = null

    fun setMaxProgress(max: Int) {
        maxProgress = if (max > 0) max else 1
        invalidate()
    }

    /**
     * Adds a step of progress (kept within 0..max), 0 empties the ring: the circle's owner passes its
     * step per content watched and 0 on a reset. Reaching the maximum calls onTaskDone once.
     */
    fun setProgress(value: Int) {
        val before = progress
        progress = if (value == 0) 0 else (progress + value).coerceIn(0, maxProgress)
        invalidate()
        if (progress >= maxProgress && before < maxProgress) {
            listener?.onTaskDone()
        }
    }

    fun setRewardListener(listener: TaskDoneListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = progressPaint.strokeWidth / 2
        oval.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        canvas.drawArc(oval, -90f, 360f * progress / maxProgress, false, progressPaint)
    }
}
