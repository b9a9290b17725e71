// Stand-in for the content SDK's DPNewsRefreshView: the pull-to-refresh header of the news list.
package com.bytedance.sdk.dp.host.core.view.news;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.sdk.dp.host.core.view.refresh.DPDmtRefreshView;

public class DPNewsRefreshView extends DPDmtRefreshView {
    public DPNewsRefreshView(Context context) {
        super(context);
    }

    public DPNewsRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Background colour from a colour resource. */
    public void setBgColor(int colorRes) {
        setBackgroundColor(getResources().getColor(colorRes));
    }
}
