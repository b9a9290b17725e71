// Stand-in for the content SDK's DPDislikeRelativeLayout: the "not interested" popup's content, with its callbacks.
package com.bytedance.sdk.dp.host.core.view.dislike;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DPDislikeRelativeLayout extends RelativeLayout {
    /** Told when the user confirms "not interested". */
    public interface Callback {
        void call();
    }

    public interface DislikeCallback {
        void call();
    }

    /** Scrambled name of the same callback. */
    public interface uca6 {
        void call();
    }

    private Runnable onDislike;

    public DPDislikeRelativeLayout(Context context) {
        this(context, null);
    }

    public DPDislikeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView tv = new TextView(context);
        tv.setText("不感兴趣");
        tv.setPadding(32, 24, 32, 24);
        tv.setOnClickListener(v -> { if (onDislike != null) onDislike.run(); });
        addView(tv);
    }

    void setOnDislike(Runnable r) {
        onDislike = r;
    }
}
