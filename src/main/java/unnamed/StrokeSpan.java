/*
 * Text span that draws its characters as an outline only, using its own color and stroke width on
 * top of the line's paint. The setters return this so calls can be chained.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StrokeSpan extends TextSpan {

    private int color;
    private int strokeWidth;

    /**
     * Reused on every draw; the set call at the start of drawSpan resets it from the line's paint
     * each time.
     */
    private final Paint strokePaint = new Paint();

    public StrokeSpan setColor(int color) {
        this.color = color;
        return this;
    }

    public StrokeSpan setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    /**
     * Uses the parent's width calculation, so adding the outline does not change the layout.
     */
    @Override
    public float getSize(@NonNull Paint paint, @Nullable Paint.FontMetricsInt fontMetricsInt, CharSequence text, int start, int end) {
        return super.getSize(paint, fontMetricsInt, text, start, end);
    }

    @Override
    public void drawSpan(@NonNull Canvas canvas, @NonNull Paint paint, CharSequence text, int start, int end, float x, int top, int y, int bottom) {
        // Copying the line's paint keeps the typeface and other text settings, so the outline
        // lines up with the plain text.
        strokePaint.set(paint);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setTextSize(paint.getTextSize());
        // The stroke is centered on the glyph edges, so a width of 4 extends about 2 px outside
        // them. The default width of 0 draws a hairline, the default color of 0 is transparent,
        // and the glyph fill is not drawn by this span.
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(color);
        canvas.drawText(text, start, end, x, y, strokePaint);
    }
}
