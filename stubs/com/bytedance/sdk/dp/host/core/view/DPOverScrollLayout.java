// Stand-in for the content SDK's DPOverScrollLayout: a horizontal container that reports pulls past its end.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class DPOverScrollLayout extends FrameLayout {
    /** Told how far the content was pulled past its end. */
    public interface ScrollListener {
        void onOverScroll(int delta, boolean atPageEnd);
    }

    /** Told the pulled distance (scrambled name). */
    public interface uca6 {
        void a(int scrolledX, boolean isEnd);
    }

    private ScrollListener scrollListener;
    private uca6 listener;
    private float downX;

    public DPOverScrollLayout(Context context) {
        this(context, null);
    }

    public DPOverScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(ScrollListener l) { scrollListener = l; }
    public void setScrollListener(uca6 l) { listener = l; }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            int delta = (int) (ev.getX() - downX);
            boolean atEnd = getChildCount() > 0 && !getChildAt(0).canScrollHorizontally(1);
            if (atEnd && delta < 0) {
                if (scrollListener != null) scrollListener.onOverScroll(delta, true);
                if (listener != null) listener.a(-delta, true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
