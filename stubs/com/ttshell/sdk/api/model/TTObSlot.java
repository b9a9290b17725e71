// Stand-in for the Pangle "ttshell" SDK's com.ttshell.sdk.api.model.TTObSlot (ad SDK not rebuilt).
package com.ttshell.sdk.api.model;

/** What an ad request asks for: code id, count, sizes. */
public class TTObSlot {
    private final Builder builder;

    private TTObSlot(Builder builder) {
        this.builder = builder;
    }

    public int getObCount() { return builder.obCount; }

    public static class Builder {
        private String codeId = "";
        private boolean supportDeepLink;
        private int obCount = 1;
        private float expressWidth;
        private float expressHeight;
        private int imageWidth;
        private int imageHeight;

        public Builder setCodeId(String codeId) { this.codeId = codeId == null ? "" : codeId; return this; }

        public Builder setSupportDeepLink(boolean support) { this.supportDeepLink = support; return this; }

        public Builder setObCount(int count) { this.obCount = count; return this; }

        public Builder setExpressViewAcceptedSize(float width, float height) { this.expressWidth = width; this.expressHeight = height; return this; }

        public Builder setImageAcceptedSize(int width, int height) { this.imageWidth = width; this.imageHeight = height; return this; }

        public TTObSlot build() { return new TTObSlot(this); }
    }
}
