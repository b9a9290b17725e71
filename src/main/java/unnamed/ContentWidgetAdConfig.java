package unnamed;

/**
 * The ad codes the content widgets (banner, inner push, live) hand to the draw player. The app id
 * is the app's ad app id; the app configures no content-ad codes, so those are empty and the player
 * plays its videos without ads.
 */
public final class ContentWidgetAdConfig {
    private static final ContentWidgetAdConfig INSTANCE = new ContentWidgetAdConfig();

    private ContentWidgetAdConfig() {
    }

    public static ContentWidgetAdConfig getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return AdConfig.getAppId();
    }

    public String getSlotId() {
        return "";
    }

    public String getAdCodeA() {
        return "";
    }

    public String getAdCodeB() {
        return "";
    }

    public String getDrawAdCodeId() {
        return "";
    }

    public String getDrawNativeAdCodeId() {
        return "";
    }
}
