// Stand-in for the Pangle "bykv" SDK's com.bykv.vk.openvk.VfSlot (ad SDK not rebuilt).
package com.bykv.vk.openvk;

/** What an ad request asks for: code id, count, sizes, orientation, bid. */
public class VfSlot {
    private final Builder builder;

    private VfSlot(Builder builder) {
        this.builder = builder;
    }

    public String getCodeId() { return builder.codeId; }

    public int getAdCount() { return builder.adCount; }

    public static class Builder {
        private String codeId = "";
        private boolean supportDeepLink;
        private int adCount = 1;
        private float expressWidth;
        private float expressHeight;
        private int imageWidth;
        private int imageHeight;
        private int orientation;
        private String bid;

        public Builder setCodeId(String codeId) { this.codeId = codeId == null ? "" : codeId; return this; }

        public Builder setSupportDeepLink(boolean support) { this.supportDeepLink = support; return this; }

        public Builder setAdCount(int count) { this.adCount = count; return this; }

        public Builder setExpressViewAcceptedSize(float width, float height) { this.expressWidth = width; this.expressHeight = height; return this; }

        public Builder setImageAcceptedSize(int width, int height) { this.imageWidth = width; this.imageHeight = height; return this; }

        public Builder setOrientation(int orientation) { this.orientation = orientation; return this; }

        public Builder withBid(String bid) { this.bid = bid; return this; }

        public VfSlot build() { return new VfSlot(this); }
    }
}
