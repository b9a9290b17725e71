// Stand-in for the content SDK's DPAuthorErrorView: the author page's "load failed, tap to retry" panel.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class DPAuthorErrorView extends FrameLayout {
    public DPAuthorErrorView(Context context) {
        this(context, null);
    }

    public DPAuthorErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView tv = new TextView(context);
        tv.setText("加载失败，点击重试");
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
