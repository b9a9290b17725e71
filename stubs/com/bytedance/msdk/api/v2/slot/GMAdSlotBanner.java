// Stand-in for GroMore's com.bytedance.msdk.api.v2.slot.GMAdSlotBanner (ad SDK not rebuilt).
package com.bytedance.msdk.api.v2.slot;

/** What a banner / feed request asks for: its size. */
public class GMAdSlotBanner {
    private final Builder builder;

    private GMAdSlotBanner(Builder builder) {
        this.builder = builder;
    }

    public int getHeight() { return builder.height; }

    public static class Builder {
        private int width;
        private int height;

        public Builder setImageAdSize(int width, int height) { this.width = width; this.height = height; return this; }

        public GMAdSlotBanner build() { return new GMAdSlotBanner(this); }
    }
}
