// Stand-in for the content SDK's DPNewsErrorView: the news list's error/empty panel with a retry tap.
package com.bytedance.sdk.dp.host.core.view.news;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DPNewsErrorView extends LinearLayout {
    private final TextView tip;

    public DPNewsErrorView(Context context) {
        this(context, null);
    }

    public DPNewsErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tip = new TextView(context);
        tip.setText("暂无数据，点击重试");
        addView(tip);
    }

    public void setRetryListener(OnClickListener listener) { setOnClickListener(listener); }
    public void setTipVisible(boolean visible) { tip.setVisibility(visible ? VISIBLE : GONE); }
    public void setTipText(CharSequence text) { tip.setText(text); }
}
