// Stand-in for the content SDK's DPDrawTitleRefresh: the pull-to-refresh indicator of the draw page.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class DPDrawTitleRefresh extends ProgressBar {
    public DPDrawTitleRefresh(Context context) {
        this(context, null);
    }

    public DPDrawTitleRefresh(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    /** Pull progress 0..1. */
    public void setProgress(float progress) {
        setProgress((int) (Math.max(0f, Math.min(1f, progress)) * 100));
    }
}
