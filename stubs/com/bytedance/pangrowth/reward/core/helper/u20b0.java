// Stands in for the reward SDK's log sink (com.bytedance.pangrowth.reward.core.helper, scrambled name kept): writes to logcat.
package com.bytedance.pangrowth.reward.core.helper;

import android.util.Log;

public class u20b0 {
    public static final u20b0 ₰ = new u20b0();

    public void ದ(int priority, String tag, String msg, Throwable t) {
        Log.println(priority, tag, t == null ? msg : msg + '\n' + Log.getStackTraceString(t));
    }
}
