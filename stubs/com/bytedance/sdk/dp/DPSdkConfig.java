// Stand-in for the content SDK's DPSdkConfig: the settings the host app hands to DPSdk.init.
package com.bytedance.sdk.dp;

public class DPSdkConfig {
    public enum ArticleDetailListTextStyle {
        FONT_NORMAL,
        FONT_XL
    }

    public interface InitListener {
        void onInitComplete(boolean success);
    }

    /** Live settings; e-commerce channels take a different live entry. */
    public static class LiveConfig {
        public boolean isECommerceChannel;
        public String generalAppId;
        public String clientKey;
        /** The host's live token provider, or null. */
        public IDPLiveTokenInjectionAuth IDPLiveTokenInjectionAuth;
    }

    private boolean debug;
    private String partner;
    private String secureKey;
    private InitListener initListener;
    private LiveConfig liveConfig = new LiveConfig();
    private ArticleDetailListTextStyle articleDetailListTextStyle = ArticleDetailListTextStyle.FONT_NORMAL;

    public DPSdkConfig debug(boolean debug) { this.debug = debug; return this; }
    public DPSdkConfig partner(String partner) { this.partner = partner; return this; }
    public DPSdkConfig secureKey(String secureKey) { this.secureKey = secureKey; return this; }
    public DPSdkConfig initListener(InitListener l) { this.initListener = l; return this; }
    public DPSdkConfig liveConfig(LiveConfig c) { this.liveConfig = c; return this; }
    public DPSdkConfig articleDetailListTextStyle(ArticleDetailListTextStyle s) { this.articleDetailListTextStyle = s; return this; }

    public boolean isDebug() { return debug; }
    public String getPartner() { return partner; }
    public String getSecureKey() { return secureKey; }
    public InitListener getInitListener() { return initListener; }
    public LiveConfig getLiveConfig() { return liveConfig; }
    public ArticleDetailListTextStyle getArticleDetailListTextStyle() { return articleDetailListTextStyle; }
}
