// Stand-in for GroMore's com.bytedance.msdk.api.v2.GMPangleOption (ad SDK not rebuilt).
package com.bytedance.msdk.api.v2;

/** Options for the Pangle network inside the mediation. */
public class GMPangleOption {
    private final Builder builder;

    private GMPangleOption(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        private boolean isPaid;
        private int titleBarTheme;
        private boolean allowShowNotify;
        private boolean allowShowPageWhenScreenLock;
        private int[] directDownloadNetworkType = new int[0];
        private boolean isUseTextureView;
        private String[] needClearTaskReset = new String[0];
        private String keywords = "";

        public Builder setIsPaid(boolean isPaid) { this.isPaid = isPaid; return this; }

        public Builder setTitleBarTheme(int theme) { this.titleBarTheme = theme; return this; }

        public Builder setAllowShowNotify(boolean allow) { this.allowShowNotify = allow; return this; }

        public Builder setAllowShowPageWhenScreenLock(boolean allow) { this.allowShowPageWhenScreenLock = allow; return this; }

        public Builder setDirectDownloadNetworkType(int... types) { this.directDownloadNetworkType = types; return this; }

        public Builder setIsUseTextureView(boolean use) { this.isUseTextureView = use; return this; }

        public Builder setNeedClearTaskReset(String... activities) { this.needClearTaskReset = activities; return this; }

        public Builder setKeywords(String keywords) { this.keywords = keywords; return this; }

        public GMPangleOption build() { return new GMPangleOption(this); }
    }
}
