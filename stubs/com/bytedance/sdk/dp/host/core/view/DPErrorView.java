// Stand-in for the content SDK's DPErrorView: the "network error, tap to retry" panel.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class DPErrorView extends FrameLayout {
    private final TextView text;
    private OnClickListener retryListener;
    private boolean errorShown;

    public DPErrorView(Context context) {
        this(context, null);
    }

    public DPErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setText("网络异常，点击重试");
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> retry());
        setVisibility(GONE);
    }

    public void setTipText(String tip) { text.setText(tip); }
    public void setTipColor(int color) { text.setTextColor(color); }
    /** Colour of the retry text. */
    public void setBtnTvColor(int color) { text.setTextColor(color); }
    /** Background drawable of the retry text. */
    public void setBtnBackground(int resId) { text.setBackgroundResource(resId); }

    public void setRetryListener(OnClickListener listener) {
        retryListener = listener;
    }

    /** Runs the retry listener as a tap would. */
    public void retry() {
        if (retryListener != null) retryListener.onClick(this);
    }

    public void show(boolean show) {
        errorShown = show;
        setVisibility(show ? VISIBLE : GONE);
    }

    public void setErrorShown(boolean shown) {
        show(shown);
    }

    public boolean isErrorShown() {
        return errorShown;
    }
}
