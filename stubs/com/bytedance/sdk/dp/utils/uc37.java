// Stand-in for the content SDK's scrambled device-parameter util (utils.uc37), as u13ef.
package com.bytedance.sdk.dp.utils;

import android.content.Context;

public final class uc37 {
    private uc37() {
    }

    public static String จ() { return u13ef.จ(); }
    public static String ଘ() { return u13ef.ଘ(); }
    public static int ದ(Context context) { return u13ef.ದ(context); }
}
