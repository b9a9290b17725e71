// Stand-in for GroMore's com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull (ad SDK not rebuilt).
package com.bytedance.msdk.api.v2.slot;

/** What an interstitial / full-screen request asks for. */
public class GMAdSlotInterstitialFull {
    private final int orientation;

    private GMAdSlotInterstitialFull(Builder builder) {
        this.orientation = builder.orientation;
    }

    public static class Builder {
        private int orientation;

        public Builder setOrientation(int orientation) { this.orientation = orientation; return this; }

        public GMAdSlotInterstitialFull build() { return new GMAdSlotInterstitialFull(this); }
    }
}
