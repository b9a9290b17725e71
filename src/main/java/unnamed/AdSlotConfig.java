package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.Map;

/**
 * One ad slot request of the content feeds: the scene it is for, the ad code id (which also keys
 * the slot's listener), the ad type, size, position, the hash of the page params that own it,
 * channel/category, the luck (red packet) flag with its session, and extra report params.
 */
public class AdSlotConfig {
    private final String scene;
    private String codeId = "";
    private int adType;
    private int width;
    private int height;
    private int position;
    private int paramsHash;
    private String channel = "";
    private String category = "";
    private boolean luckEnabled;
    private String luckSessionId = "";
    private Map<String, Object> extraParams;
    private IDPAdListener adListener;

    private AdSlotConfig(String scene) {
        this.scene = scene == null ? "" : scene;
    }

    public static AdSlotConfig create(String scene) {
        return new AdSlotConfig(scene);
    }

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId == null ? "" : codeId;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getParamsHash() {
        return paramsHash;
    }

    public void setParamsHash(int paramsHash) {
        this.paramsHash = paramsHash;
    }

    public void setChannel(String channel) {
        this.channel = channel == null ? "" : channel;
    }

    public String getCategoryName() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category == null ? "" : category;
    }

    public void setLuckEnabled(boolean luckEnabled, String sessionId) {
        this.luckEnabled = luckEnabled;
        this.luckSessionId = sessionId == null ? "" : sessionId;
    }

    /** The grid's form: the luck state holds only while the grid is shown. */
    public void setLuckEnabled(boolean luckEnabled, boolean shown) {
        this.luckEnabled = luckEnabled && shown;
    }

    public void setAdListener(IDPAdListener adListener) {
        this.adListener = adListener;
    }

    public void setExtraParams(Map<String, Object> extraParams) {
        this.extraParams = extraParams;
    }
}
