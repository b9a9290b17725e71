// Stand-in for the content SDK's DPDmtRefreshView: a refresh header with a spinner and a state text.
package com.bytedance.sdk.dp.host.core.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class DPDmtRefreshView extends TextView implements RefreshListener {
    public DPDmtRefreshView(Context context) {
        this(context, null);
    }

    public DPDmtRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("下拉刷新");
    }

    @Override public void onReset() { setText("下拉刷新"); }
    @Override public void onMove(float moveHeight, float maxMoveHeight, float topHeight) { setText(moveHeight >= topHeight ? "松开刷新" : "下拉刷新"); }
    @Override public void onRefresh() { setText("刷新中..."); }
    @Override public void onFinish() { setText("刷新完成"); }
}
