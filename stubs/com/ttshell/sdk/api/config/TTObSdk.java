// Stand-in for the Pangle "ttshell" SDK's com.ttshell.sdk.api.config.TTObSdk (ad SDK not rebuilt).
package com.ttshell.sdk.api.config;

import com.ttshell.sdk.api.TTObManager;

/** Entry point of the SDK. */
public final class TTObSdk {
    private static final TTObManager MANAGER = new TTObManager();

    private TTObSdk() {
    }

    public static TTObManager getAdManager() {
        return MANAGER;
    }
}
