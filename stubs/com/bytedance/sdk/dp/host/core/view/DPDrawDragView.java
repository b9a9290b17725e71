// Stand-in for the content SDK's DPDrawDragView: a panel that closes when dragged down far enough.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class DPDrawDragView extends FrameLayout {
    /** Told when the panel is dragged closed; users fill either name. */
    public interface DragListener {
        default void onClose() {}

        default void onDragClose() {}
    }

    private DragListener listener;
    private float downY;

    public DPDrawDragView(Context context) {
        this(context, null);
    }

    public DPDrawDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(DragListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationY(Math.max(0, ev.getY() - downY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getTranslationY() > getHeight() / 4f && listener != null) {
                    listener.onDragClose();
                    listener.onClose();
                }
                setTranslationY(0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
