// Stand-in for the live SDK's ILiveHostContextParam (the live plugin is not available): the host's settings for the live SDK.
package com.bytedance.android.live.base.api;

public interface ILiveHostContextParam {
    /** Sign-in tokens the host hands to the live SDK. */
    interface IInjectionAuth {
    }

    /** Keeps the settings it is given. */
    class Builder {
        boolean debug;
        String partner;
        String partnerSecret;
        String channel;
        String ecHostAppId;
        String appName;
        IInjectionAuth injectionAuth;
        String clientKey;

        public Builder setIsDebug(boolean debug) { this.debug = debug; return this; }
        public Builder setPartner(String partner) { this.partner = partner; return this; }
        public Builder setPartnerSecret(String secret) { this.partnerSecret = secret; return this; }
        public Builder setChannel(String channel) { this.channel = channel; return this; }
        public Builder setECHostAppId(String appId) { this.ecHostAppId = appId; return this; }
        public Builder setAppName(String appName) { this.appName = appName; return this; }
        public Builder setInjectionAuth(IInjectionAuth auth) { this.injectionAuth = auth; return this; }
        public Builder setClientKey(String clientKey) { this.clientKey = clientKey; return this; }
    }
}
