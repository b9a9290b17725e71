// Stand-in for the content SDK's DPDrawRingtoneView: the "set as ringtone" label on a draw video.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DPDrawRingtoneView extends TextView {
    public DPDrawRingtoneView(Context context) {
        this(context, null);
    }

    public DPDrawRingtoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("设为铃声");
    }

    /** The ringtone's title after the label. */
    public void setTitle(String title) {
        setText("设为铃声 " + title);
    }

    public void showRingtone(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }
}
