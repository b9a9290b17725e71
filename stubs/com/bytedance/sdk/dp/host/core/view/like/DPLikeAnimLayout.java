// Stand-in for the content SDK's DPLikeAnimLayout: the video surface's tap, double-tap and long-press layer.
package com.bytedance.sdk.dp.host.core.view.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class DPLikeAnimLayout extends FrameLayout {
    public interface Listener {
        void onClick();

        void onDoubleClick();

        void onLongPress();
    }

    private Listener listener;
    private boolean canShowLikeAnim = true;
    private final GestureDetector detector;

    public DPLikeAnimLayout(Context context) {
        this(context, null);
    }

    public DPLikeAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) { return true; }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) listener.onClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null && canShowLikeAnim) listener.onDoubleClick();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (listener != null) listener.onLongPress();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public void setListener(Listener listener) { this.listener = listener; }
    public Listener getListener() { return listener; }
    public void setCanShowLikeAnim(boolean can) { canShowLikeAnim = can; }
    public void reset() { canShowLikeAnim = true; }
}
