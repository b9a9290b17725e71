// Stand-in for the content SDK's DPDrawFollowTip1: the "no more followed content" tip with a button.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DPDrawFollowTip1 extends LinearLayout {
    public interface Listener {
        void onTipClick(View v);

        void onButtonClick(View v);
    }

    private final TextView tip;
    private final TextView button;
    private Listener listener;

    public DPDrawFollowTip1(Context context) {
        this(context, null);
    }

    public DPDrawFollowTip1(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tip = new TextView(context);
        button = new TextView(context);
        addView(tip);
        addView(button);
        tip.setOnClickListener(v -> { if (listener != null) listener.onTipClick(v); });
        button.setOnClickListener(v -> { if (listener != null) listener.onButtonClick(v); });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setTips(String text, String buttonText) {
        tip.setText(text);
        button.setText(buttonText);
    }

    public void setButtonVisible(boolean visible) {
        button.setVisibility(visible ? VISIBLE : GONE);
    }
}
