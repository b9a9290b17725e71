// Stand-in for GroMore's com.bytedance.msdk.api.v2.GMAdConfig (ad SDK not rebuilt).
package com.bytedance.msdk.api.v2;

/** The mediation's start config: app id and name, user info, Pangle and privacy options. */
public class GMAdConfig {
    private final Builder builder;

    private GMAdConfig(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        private String appId;
        private String appName;
        private boolean debug;
        private String publisherDid;
        private boolean openAdnTest;
        private GMConfigUserInfoForSegment userInfo;
        private GMPangleOption pangleOption;
        private GMPrivacyConfig privacyConfig;

        public Builder setAppId(String appId) { this.appId = appId; return this; }

        public Builder setAppName(String appName) { this.appName = appName; return this; }

        public Builder setDebug(boolean debug) { this.debug = debug; return this; }

        public Builder setPublisherDid(String did) { this.publisherDid = did; return this; }

        public Builder setOpenAdnTest(boolean open) { this.openAdnTest = open; return this; }

        public Builder setConfigUserInfoForSegment(GMConfigUserInfoForSegment info) { this.userInfo = info; return this; }

        public Builder setPangleOption(GMPangleOption option) { this.pangleOption = option; return this; }

        public Builder setPrivacyConfig(GMPrivacyConfig config) { this.privacyConfig = config; return this; }

        public GMAdConfig build() { return new GMAdConfig(this); }
    }
}
