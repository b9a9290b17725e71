package com.ralrolio.common_business.widget.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Shows one line of text at a time and rolls up to the next every few seconds. The lines are
 * strings or TextProviders.
 */
public class MarqueeView extends ViewFlipper {
    private static final int INTERVAL_MILLIS = 3000;
    private static final int ANIM_MILLIS = 500;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL_MILLIS);
        setInAnimation(roll(1f, 0f));
        setOutAnimation(roll(0f, -1f));
    }

    private static Animation roll(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_MILLIS);
        return animation;
    }

    /** Replaces the lines and starts rolling through them. */
    public void startWithList(List<?> items) {
        stopFlipping();
        removeAllViews();
        for (Object item : items) {
            TextView line = new TextView(getContext());
            line.setText(item instanceof TextProvider ? ((TextProvider) item).getText()
                    : item instanceof CharSequence ? (CharSequence) item : String.valueOf(item));
            line.setSingleLine();
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER_VERTICAL);
            addView(line);
        }
        if (items.size() > 1) {
            startFlipping();
        }
    }

    /** startWithList under the callers' other name. */
    public void setData(List<?> items) {
        startWithList(items);
    }
}
