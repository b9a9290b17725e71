// Stands in for the Alipay SDK's error log (com.alipay.sdk.m.util, scrambled name kept): writes caught errors to logcat.
package com.alipay.sdk.m.util;

import android.util.Log;

public class u1c10 {
    public static void Ꮿ(Throwable t) {
        Log.w("alipay-sdk", t);
    }
}
