// Stand-in for GroMore's com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo (ad SDK not rebuilt).
package com.bytedance.msdk.api.v2.slot;

import java.util.Map;

/** What a reward-video request asks for: reward name and amount, user, sound, orientation. */
public class GMAdSlotRewardVideo {
    private final Builder builder;

    private GMAdSlotRewardVideo(Builder builder) {
        this.builder = builder;
    }

    public String getRewardName() { return builder.rewardName; }

    public int getRewardAmount() { return builder.rewardAmount; }

    public static class Builder {
        private boolean muted;
        private float volume;
        private GMAdOptionUtil.GMAdSlotGDTOption gdtOption;
        private GMAdOptionUtil.GMAdSlotBaiduOption baiduOption;
        private int downloadType;
        private Map<String, String> customData;
        private String rewardName = "";
        private int rewardAmount;
        private boolean bidNotify;
        private String userId = "";
        private boolean useSurfaceView;
        private int orientation;

        public Builder setMuted(boolean muted) { this.muted = muted; return this; }

        public Builder setVolume(float volume) { this.volume = volume; return this; }

        public Builder setGMAdSlotGDTOption(GMAdOptionUtil.GMAdSlotGDTOption option) { this.gdtOption = option; return this; }

        public Builder setGMAdSlotBaiduOption(GMAdOptionUtil.GMAdSlotBaiduOption option) { this.baiduOption = option; return this; }

        public Builder setDownloadType(int downloadType) { this.downloadType = downloadType; return this; }

        public Builder setCustomData(Map<String, String> customData) { this.customData = customData; return this; }

        public Builder setRewardName(String rewardName) { this.rewardName = rewardName; return this; }

        public Builder setRewardAmount(int rewardAmount) { this.rewardAmount = rewardAmount; return this; }

        public Builder setBidNotify(boolean bidNotify) { this.bidNotify = bidNotify; return this; }

        public Builder setUserID(String userId) { this.userId = userId; return this; }

        public Builder setUseSurfaceView(boolean use) { this.useSurfaceView = use; return this; }

        public Builder setOrientation(int orientation) { this.orientation = orientation; return this; }

        public GMAdSlotRewardVideo build() { return new GMAdSlotRewardVideo(this); }
    }
}
