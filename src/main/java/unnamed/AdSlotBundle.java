package unnamed;

/**
 * Immutable holder of one config and the banner, reward, feed and splash slots; any of them may be
 * null, as the constructor checks nothing.
 */
public class AdSlotBundle {
    private final IntegerKeyframeAnimation3 config;
    private final AdSlot bannerSlot;
    private final AdSlot rewardSlot;
    private final AdSlot feedSlot;
    private final AdSlot splashSlot;

    AdSlotBundle(IntegerKeyframeAnimation3 config, AdSlot bannerSlot, AdSlot rewardSlot, AdSlot feedSlot, AdSlot splashSlot) {
        this.config = config;
        this.bannerSlot = bannerSlot;
        this.rewardSlot = rewardSlot;
        this.feedSlot = feedSlot;
        this.splashSlot = splashSlot;
    }

    public IntegerKeyframeAnimation3 getConfig() {
        return config;
    }

    public AdSlot getBannerSlot() {
        return bannerSlot;
    }

    public AdSlot getSplashSlot() {
        return splashSlot;
    }

    public AdSlot getFeedSlot() {
        return feedSlot;
    }

    public AdSlot getRewardSlot() {
        return rewardSlot;
    }
}
