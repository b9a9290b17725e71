package com.garrilix.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that draws its start (or top) drawable together with its text as one block centred in
 * the view, instead of pinning the drawable to the edge.
 */
class DrawableCenterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val drawables = compoundDrawables
        val start = drawables[0]
        val top = drawables[1]
        if (start != null) {
            val textWidth = paint.measureText(text.toString())
            val body = textWidth + compoundDrawablePadding + start.intrinsicWidth
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            canvas.save()
            canvas.translate((width - paddingLeft - paddingRight - body) / 2f, 0f)
            super.onDraw(canvas)
            canvas.restore()
            return
        }
        if (top != null) {
            val textHeight = lineCount * lineHeight
            val body = textHeight + compoundDrawablePadding + top.intrinsicHeight
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            canvas.save()
            canvas.translate(0f, (height - paddingTop - paddingBottom - body) / 2f)
            super.onDraw(canvas)
            canvas.restore()
            return
        }
        super.onDraw(canvas)
    }
}
