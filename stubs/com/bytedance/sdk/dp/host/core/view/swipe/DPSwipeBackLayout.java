// Stand-in for the content SDK's DPSwipeBackLayout: a panel closed by swiping its content to the right.
package com.bytedance.sdk.dp.host.core.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DPSwipeBackLayout extends FrameLayout {
    /** Swipe callbacks; users fill the names they use. */
    public interface SwipeListener {
        default void onScroll(int state, float scrollPercent) {}
        default void onScrollStateChange(int distance, float offset) {}
        default void onEdgeTouch(int edgeFlag) {}
        default void onOverThreshold() {}
        default void onScrollOverThreshold() {}
        default void onSwipeClose() {}
    }

    private static final float THRESHOLD = 0.3f;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private View content;
    private boolean enableGesture = true;
    private float downX;
    private boolean over;

    public DPSwipeBackLayout(Context context) {
        this(context, null);
    }

    public DPSwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentView(View view) { content = view; }
    public void setEnableGesture(boolean enable) { enableGesture = enable; }
    public void setEnableShadow(boolean enable) {}
    public void addSwipeListener(SwipeListener l) { listeners.add(l); }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableGesture || content == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            over = false;
            for (SwipeListener l : listeners) l.onEdgeTouch(1);
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getX() - downX > 24;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enableGesture || content == null) return super.onTouchEvent(ev);
        float dx = Math.max(0, ev.getX() - downX);
        float percent = getWidth() == 0 ? 0 : dx / getWidth();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(dx);
                for (SwipeListener l : listeners) {
                    l.onScroll(1, percent);
                    l.onScrollStateChange((int) dx, percent);
                }
                if (!over && percent >= THRESHOLD) {
                    over = true;
                    for (SwipeListener l : listeners) { l.onOverThreshold(); l.onScrollOverThreshold(); }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (percent >= THRESHOLD) {
                    for (SwipeListener l : listeners) l.onSwipeClose();
                } else {
                    content.setTranslationX(0);
                }
                return true;
            default:
                return true;
        }
    }
}
