// Stand-in for the content SDK's DPDrawFollowSuccLayout: the "followed" bar shown on top of a draw video.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.TextView;

public class DPDrawFollowSuccLayout extends TextView {
    /** Height of the bar in px (40 dp). */
    public static final int BAR_HEIGHT = (int) (40 * Resources.getSystem().getDisplayMetrics().density + 0.5f);

    public DPDrawFollowSuccLayout(Context context) {
        this(context, null);
    }

    public DPDrawFollowSuccLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("关注成功");
    }
}
