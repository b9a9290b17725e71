// Stand-in for TTWebView's scrambled internal logger (internal.ue08): writes to android.util.Log.
package com.bytedance.lynx.webview.internal;

import android.util.Log;

public final class ue08 {
    private ue08() {
    }

    /** info. */
    public static void ₰(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    /** warn. */
    public static void ᰐ(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }
    /** debug. */
    public static void Ꮿ(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    /** error. */
    public static void ᴟ(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
