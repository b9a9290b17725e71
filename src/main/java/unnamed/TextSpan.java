package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A span of text drawn by hand: getSize measures it, draw paints what drawSpan adds under it and
 * then the text itself.
 */
public abstract class TextSpan {
    private float width;

    public float getSize(Paint paint, Paint.FontMetricsInt fontMetricsInt, CharSequence text, int start, int end) {
        width = paint.measureText(text, start, end);
        return width;
    }

    public void draw(Canvas canvas, Paint paint, CharSequence text, int start, int end, float x, int top, int y, int bottom) {
        drawSpan(canvas, paint, text, start, end, x, top, y, bottom);
        canvas.drawText(text, start, end, x, y, paint);
    }

    /** What is drawn under the text; nothing here. */
    public void drawSpan(Canvas canvas, Paint paint, CharSequence text, int start, int end, float x, int top, int y, int bottom) {
    }

    /** The width the last getSize measured. */
    public float measureWidth() {
        return width;
    }
}
