// Stand-in for the Pangle "bykv" SDK's com.bykv.vk.openvk.TTVfSdk (ad SDK not rebuilt).
package com.bykv.vk.openvk;

/** Entry point of the SDK. */
public final class TTVfSdk {
    private static final TTVfManager MANAGER = new TTVfManager();

    private TTVfSdk() {
    }

    public static TTVfManager getVfManager() {
        return MANAGER;
    }
}
