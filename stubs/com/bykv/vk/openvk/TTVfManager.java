// Stand-in for the Pangle "bykv" SDK's com.bykv.vk.openvk.TTVfManager (ad SDK not rebuilt).
package com.bykv.vk.openvk;

import android.content.Context;

/** Makes ad loaders and bidding tokens; tells the SDK version. */
public class TTVfManager {
    private int tokenCount = 0;

    public String getSDKVersion() {
        return "4.9.0.0";
    }

    public TTVfNative createVfNative(Context context) {
        return new TTVfNative();
    }

    /** A token naming the slot, for a server-side bid. */
    public synchronized String getBiddingToken(VfSlot slot, boolean isExpress, int adType) {
        return "standin-bid-" + slot.getCodeId() + "-" + adType + "-" + (++tokenCount);
    }
}
