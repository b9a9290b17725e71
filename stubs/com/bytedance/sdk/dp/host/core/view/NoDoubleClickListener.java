// Stand-in for the content SDK's NoDoubleClickListener: a click listener that drops taps within 500 ms of the last.
package com.bytedance.sdk.dp.host.core.view;

import android.os.SystemClock;
import android.view.View;

public abstract class NoDoubleClickListener implements View.OnClickListener {
    private long last;

    protected void onNoDoubleClick() {
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - last >= 500) {
            last = now;
            onNoDoubleClick();
        }
    }
}
