/*
 * Turns single taps on RecyclerView children into item-press callbacks. A gesture detector with
 * long press disabled recognizes the tap, and the touch interceptor passes the tapped child's
 * adapter position to the subclass's onItemPressed.
 */
package chen.you.wheel;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

abstract class ItemClickDetector extends RecyclerView.SimpleOnItemTouchListener {
    private GestureDetectorCompat gestureDetector;

    public ItemClickDetector(Context context) {
        GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        };
        gestureDetector = new GestureDetectorCompat(context, listener);
        gestureDetector.setIsLongpressEnabled(false);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());
        // The detector only sees events that land on a child. The event is consumed only when the
        // detector reports a tap; otherwise it falls through so the list can scroll.
        if (childView != null && gestureDetector.onTouchEvent(event)) {
            onItemPressed(recyclerView.getChildAdapterPosition(childView));
            return true;
        }
        return false;
    }

    abstract void onItemPressed(int position);

}
