// Stand-in for the content SDK's DPDmtLoadView: a load-more footer with a state text.
package com.bytedance.sdk.dp.host.core.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class DPDmtLoadView extends TextView implements RefreshListener {
    public DPDmtLoadView(Context context) {
        this(context, null);
    }

    public DPDmtLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("上拉加载更多");
    }

    @Override public void onReset() { setText("上拉加载更多"); }
    @Override public void onMove(float moveHeight, float maxMoveHeight, float topHeight) {}
    @Override public void onRefresh() { setText("加载中..."); }
    @Override public void onFinish() { setText("上拉加载更多"); }
}
