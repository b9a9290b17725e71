// Stands in for WheelView 4.x (com.contrarywind.view, not served): the wheel state that the tree's WheelHandler and WheelScrollTask drive.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.WheelHandler;
import unnamed.WheelScrollTask;

/**
 * Rows of equal height scrolled by totalScrollY; the row at the centre is selected. A fling or
 * drag ends with ᶠ, which lets a WheelScrollTask ease the wheel onto the nearest row; the task then
 * calls ₰ and asks the handler for Ặ, which fixes the selection.
 */
public class WheelView extends View {

    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    private static final int VISIBLE_ROWS = 5;
    private final WheelHandler handler = new WheelHandler(this);
    private final Timer timer = new Timer(true);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> items = new ArrayList<>();
    private final float itemHeight;
    private TimerTask future;
    private float totalScrollY;
    private int initPosition;
    private int selectedItem;
    private boolean loop;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getItemsCount() {
        return items.size();
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    /** Whether the rows wrap around. */
    public boolean ష() {
        return loop;
    }

    /** Stops the running scroll task. */
    public void ₰() {
        if (future != null) {
            future.cancel();
            future = null;
        }
    }

    /** Eases the wheel onto the nearest row. */
    public void ᶠ(ACTION action) {
        ₰();
        float offset = (totalScrollY % itemHeight + itemHeight) % itemHeight;
        int remaining = (int) (offset > itemHeight / 2f ? itemHeight - offset : -offset);
        future = new WheelScrollTask(this, remaining);
        timer.schedule(future, 0, 10);
    }

    /** Fixes the selection at the row now at the centre. */
    public void Ặ() {
        int count = getItemsCount();
        if (count == 0) {
            selectedItem = 0;
        } else {
            int position = initPosition + Math.round(totalScrollY / itemHeight);
            selectedItem = loop ? ((position % count) + count) % count : Math.max(0, Math.min(count - 1, position));
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) (itemHeight * VISIBLE_ROWS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float centre = getHeight() / 2f;
        int first = initPosition + (int) Math.floor(totalScrollY / itemHeight) - VISIBLE_ROWS / 2 - 1;
        for (int i = first; i <= first + VISIBLE_ROWS + 2; i++) {
            int index = loop ? ((i % count) + count) % count : i;
            if (index < 0 || index >= count) {
                continue;
            }
            float y = centre + (i - initPosition) * itemHeight - totalScrollY;
            paint.setColor(index == selectedItem ? Color.BLACK : Color.GRAY);
            canvas.drawText(items.get(index), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }
}
