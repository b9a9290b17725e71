// Stand-in for the content SDK's TagImageSpan: a small rounded tag ("广告") drawn inside a text.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.bytedance.sdk.dp.utils.DimenUtils;

public class TagImageSpan extends ReplacementSpan {
    private final String tag;
    private final int padding;

    public TagImageSpan(Context context, String tag) {
        this.tag = tag == null ? "" : tag;
        this.padding = DimenUtils.dp2px(4);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) paint.measureText(tag) + padding * 2;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float w = paint.measureText(tag) + padding * 2;
        Paint.Style style = paint.getStyle();
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(new RectF(x, top, x + w, bottom), padding, padding, paint);
        paint.setStyle(style);
        canvas.drawText(tag, x + padding, y, paint);
    }
}
