// Stand-in for GroMore's com.bytedance.msdk.api.v2.slot.GMAdOptionUtil (ad SDK not rebuilt).
package com.bytedance.msdk.api.v2.slot;

/** Builders for the per-network slot options (GDT, Baidu); the stand-in keeps no option. */
public final class GMAdOptionUtil {
    private GMAdOptionUtil() {
    }

    public static GMAdSlotGDTOption.Builder getGMAdSlotGDTOption() {
        return new GMAdSlotGDTOption.Builder();
    }

    public static GMAdSlotBaiduOption.Builder getGMAdSlotBaiduOption() {
        return new GMAdSlotBaiduOption.Builder();
    }

    /** GDT slot options. */
    public static class GMAdSlotGDTOption {
        public static class Builder {
            public GMAdSlotGDTOption build() { return new GMAdSlotGDTOption(); }
        }
    }

    /** Baidu slot options. */
    public static class GMAdSlotBaiduOption {
        public static class Builder {
            public GMAdSlotBaiduOption build() { return new GMAdSlotBaiduOption(); }
        }
    }
}
