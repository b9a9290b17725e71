// Stand-in for the content SDK's DPNewsLoadMoreView: the load-more footer of the news list.
package com.bytedance.sdk.dp.host.core.view.news;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.sdk.dp.host.core.view.refresh.DPDmtLoadView;

public class DPNewsLoadMoreView extends DPDmtLoadView {
    public DPNewsLoadMoreView(Context context) {
        super(context);
    }

    public DPNewsLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
