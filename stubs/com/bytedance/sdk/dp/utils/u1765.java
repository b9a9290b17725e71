// Stand-in for the content SDK's scrambled notch util (utils.u1765): the status bar height stands for the notch.
package com.bytedance.sdk.dp.utils;

import android.content.Context;

public final class u1765 {
    private u1765() {
    }

    public static int ₰(Context context) { return u915.ᝥ(context); }
}
