// Stand-in for the content SDK's DPDrawTitleBar: the draw page's top bar, with a refreshing state.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DPDrawTitleBar extends TextView {
    public DPDrawTitleBar(Context context) {
        this(context, null);
    }

    public DPDrawTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("推荐");
    }

    public void setRefreshing(boolean refreshing) {
        setText(refreshing ? "刷新中" : "推荐");
    }
}
