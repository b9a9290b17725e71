// Stand-in for the Pangle "ttshell" SDK's com.ttshell.sdk.api.TTObManager (ad SDK not rebuilt).
package com.ttshell.sdk.api;

import android.content.Context;

/** Makes ad loaders; tells the SDK version. */
public class TTObManager {
    public String getSDKVersion() {
        return "3.9.0.0";
    }

    public TTObNative createObNative(Context context) {
        return new TTObNative();
    }
}
