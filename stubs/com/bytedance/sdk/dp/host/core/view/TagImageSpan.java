// Stand-in for the content SDK's TagImageSpan: a small tag image (e.g. the ad mark) drawn inside a text, as tall as the text.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class TagImageSpan extends ReplacementSpan {
    private final Bitmap tag;

    public TagImageSpan(Context context, Bitmap tag) {
        this.tag = tag;
    }

    private float width(Paint paint) {
        if (tag == null || tag.getHeight() == 0) return 0;
        return paint.getTextSize() * tag.getWidth() / tag.getHeight();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) width(paint);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (tag == null) return;
        canvas.drawBitmap(tag, null, new RectF(x, y - paint.getTextSize(), x + width(paint), y), paint);
    }
}
