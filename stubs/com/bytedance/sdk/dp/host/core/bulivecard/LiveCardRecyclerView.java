// Stand-in for the content SDK's bulivecard.LiveCardRecyclerView: a horizontal list of live cards that scrolls to its first item once.
package com.bytedance.sdk.dp.host.core.bulivecard;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LiveCardRecyclerView extends RecyclerView {
    private boolean needInit = true;

    public LiveCardRecyclerView(Context context) {
        super(context);
    }

    public LiveCardRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean needInit() { return needInit; }
    public void setInit(boolean need) { needInit = need; }

    /** True when part of the view is on screen. */
    public boolean isItemVisible(View view) {
        return view != null && view.getLocalVisibleRect(new Rect());
    }

    /** Scrolls to the position the list starts at. */
    public void onInitPosition(int position) {
        if (position >= 0) scrollToPosition(position);
    }
}
