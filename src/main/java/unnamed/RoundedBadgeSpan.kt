/*
 * ReplacementSpan that renders its text range as a small rounded badge. getSize reserves the badge
 * width plus padding on each side. draw fills a rounded rectangle inset by padding horizontally
 * and by 1dp from the line's top and bottom, then writes the text on the baseline. The text is not
 * measured, so the badge width is fixed by the constructor, not by the text length.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt

class RoundedBadgeSpan(
    @ColorInt private val backgroundColor: Int = Color.parseColor("#FC603F"), // 背景颜色
    private val radius: Float = dpToPxFloat(2), // 圆角半径
    @ColorInt private val textColor: Int = Color.WHITE, // 文字颜色
    private val width: Float = dpToPxFloat(12), // 宽
    private val padding: Float = dpToPxFloat(2) // 内边距
) : ReplacementSpan() {

    /**
     * 返回宽度
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        return (width + padding * 2).toInt()
    }

    /**
     * 绘制部分
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        startX: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The incoming colour is saved and restored at the end, so text drawn later with the same
        // Paint keeps its colour.
        val oldColor = paint.color
        paint.color = backgroundColor
        canvas.drawRoundRect(
            RectF(
                startX + padding,
                top + dpToPxFloat(1),
                startX + width + padding,
                bottom - dpToPxFloat(1)
            ),
            radius,
            radius,
            paint
        )
        paint.color = textColor
        // The text starts at 0.38 of the badge width right of startX; this fixed fraction does not
        // include the left padding.
        canvas.drawText(text.toString(), start.toInt(), end, startX + width * 0.38f, y.toFloat(), paint)
        paint.color = oldColor
    }
}
