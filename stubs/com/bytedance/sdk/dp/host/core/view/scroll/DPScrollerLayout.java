// Stand-in for the content SDK's DPScrollerLayout: a vertical scroll container that reports its scroll position.
package com.bytedance.sdk.dp.host.core.view.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class DPScrollerLayout extends ScrollView {
    public interface OnVerticalScrollChangeListener {
        void onScrollChange(View bindView, int scrollY, int diffY, int oldScrollY);
    }

    private OnVerticalScrollChangeListener listener;

    public DPScrollerLayout(Context context) {
        this(context, null);
    }

    public DPScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVerticalScrollChangeListener(OnVerticalScrollChangeListener l) {
        listener = l;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) listener.onScrollChange(this, t, t - oldt, oldt);
    }

    public boolean isScrollToBottom() {
        return !canScrollVertically(1);
    }

    public void refreshLayout() {
        requestLayout();
    }
}
