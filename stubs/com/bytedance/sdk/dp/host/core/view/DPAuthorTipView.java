// Stand-in for the content SDK's DPAuthorTipView: a count with its label on the author page ("12 获赞").
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DPAuthorTipView extends TextView {
    public DPAuthorTipView(Context context) {
        super(context);
    }

    public DPAuthorTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the count above its label. */
    public void setTip(String label, String count) {
        setText(count + "\n" + label);
    }
}
