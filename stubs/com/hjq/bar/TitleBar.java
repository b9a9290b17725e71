// Stands in for TitleBar (com.hjq.bar, not served): a bar with a back arrow on the left and a centred title, in the looks of a bar style (LightBarStyle: white items on a clear bar).
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.BaseBarStyle;
import unnamed.LightBarStyle;

public class TitleBar extends FrameLayout {
    private static final BaseBarStyle STYLE = new LightBarStyle();
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        ImageView left = new ImageView(context);
        left.setImageDrawable(STYLE.getLeftDrawable(context));
        left.setBackground(STYLE.getLeftBackground(context));
        left.setScaleType(ImageView.ScaleType.CENTER);
        left.setOnClickListener(v -> {
            if (listener != null) listener.onLeftClick(this);
        });
        addView(left, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(STYLE.getTitleColor(context));
        title.setBackground(STYLE.getCenterDrawable(context));
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setMinimumHeight(height);
        setBackground(STYLE.getBackgroundDrawable(context));
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }
}
