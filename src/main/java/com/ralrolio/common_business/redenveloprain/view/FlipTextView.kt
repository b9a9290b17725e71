package com.ralrolio.common_business.redenveloprain.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * Shows a short text one cell per character; when the text changes, each changed cell flips from
 * its old character to the new one (old slides up, new comes in from below). Subclasses draw cell
 * backgrounds ([drawStaticChar]) and flip frames ([drawFlipChar]).
 */
open class FlipTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    private var digitColor = Color.BLACK
    private var dotColor = Color.BLACK
    private var charHeight = 0
    private var dotWidth = 0f

    private var text = ""
    private var oldText = ""
    private var progress = 1f
    private var animator: ValueAnimator? = null
    private var animationEnd: (() -> Unit)? = null
    private var pendingShow: Runnable? = null
    private val cell = Rect()

    fun setDigitColor(color: Int) {
        digitColor = color
        invalidate()
    }

    fun setDotColor(color: Int) {
        dotColor = color
        invalidate()
    }

    /** Sets the cell height (the text size follows it) and the width of the dot cell. */
    open fun setCharHeight(height: Int, dotWidth: Float) {
        charHeight = height
        paint.textSize = height * 0.8f
        this.dotWidth = maxOf(dotWidth, paint.measureText("."))
        requestLayout()
    }

    /** Called when a text shown by [showText] has finished flipping. */
    open fun setAnimationEnd(listener: () -> Unit) {
        animationEnd = listener
    }

    /** After [delay] ms, flips from the text on screen to [newText]. */
    fun showText(newText: String, delay: Long) {
        pendingShow?.let { removeCallbacks(it) }
        val show = Runnable {
            pendingShow = null
            animator?.cancel()
            oldText = text.padStart(newText.length)
            text = newText
            requestLayout()
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = FLIP_DURATION
                addUpdateListener {
                    progress = it.animatedValue as Float
                    invalidate()
                }
                addListener(object : AnimatorListenerAdapter() {
                    private var cancelled = false
                    override fun onAnimationCancel(animation: Animator) {
                        cancelled = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        progress = 1f
                        invalidate()
                        if (!cancelled) animationEnd?.invoke()
                    }
                })
                start()
            }
        }
        pendingShow = show
        postDelayed(show, delay)
    }

    /** Draws frame [flipIndex] of a cell flipping from [oldText] to [newText]. */
    protected open fun drawFlipChar(flipIndex: Int, newText: String, oldText: String, canvas: Canvas, bounds: Rect) {
    }

    /** Draws the background of cell [index]. */
    protected open fun drawStaticChar(index: Int, newText: String, oldText: String, canvas: Canvas, bounds: Rect) {
    }

    private fun cellWidth(c: Char): Int =
        if (c == '.') dotWidth.toInt() else maxOf(paint.measureText("0"), charHeight * 0.7f).toInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = paddingLeft + paddingRight + text.sumOf { cellWidth(it) }
        val height = paddingTop + paddingBottom + charHeight
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var left = paddingLeft
        val top = paddingTop
        val baseline = top + charHeight / 2f - (paint.descent() + paint.ascent()) / 2f
        for (i in text.indices) {
            val newChar = text[i]
            val oldChar = oldText.getOrElse(i) { ' ' }
            val newStr = newChar.toString()
            val oldStr = if (oldChar == ' ') newStr else oldChar.toString()
            cell.set(left, top, left + cellWidth(newChar), top + charHeight)
            drawStaticChar(i, newStr, oldStr, canvas, cell)
            paint.color = if (newChar == '.') dotColor else digitColor
            val x = cell.exactCenterX()
            if (progress < 1f && newStr != oldStr) {
                drawFlipChar((progress * FLIP_FRAMES).toInt(), newStr, oldStr, canvas, cell)
                val shift = charHeight * progress
                canvas.save()
                canvas.clipRect(cell)
                canvas.drawText(oldStr, x, baseline - shift, paint)
                canvas.drawText(newStr, x, baseline + charHeight - shift, paint)
                canvas.restore()
            } else {
                canvas.drawText(newStr, x, baseline, paint)
            }
            left = cell.right
        }
    }

    override fun onDetachedFromWindow() {
        pendingShow?.let { removeCallbacks(it) }
        pendingShow = null
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val FLIP_DURATION = 300L
        const val FLIP_FRAMES = 10
    }
}
