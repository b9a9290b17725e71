/*
 * Immutable holder of one color value and four float values from the Lottie animatable model,
 * grouped per slot kind.
 */
package unnamed;

public class AdSlotBundle {
    private final com.airbnb.lottie.model.animatable.AnimatableColorValue config;
    private final com.airbnb.lottie.model.animatable.AnimatableFloatValue bannerSlot;
    private final com.airbnb.lottie.model.animatable.AnimatableFloatValue rewardSlot;
    private final com.airbnb.lottie.model.animatable.AnimatableFloatValue feedSlot;
    private final com.airbnb.lottie.model.animatable.AnimatableFloatValue splashSlot;

    /**
     * Package-private, so instances are built only from this package; arguments are stored as
     * given with no null checks, so each getter may return null.
     */
    AdSlotBundle(com.airbnb.lottie.model.animatable.AnimatableColorValue config, com.airbnb.lottie.model.animatable.AnimatableFloatValue bannerSlot, com.airbnb.lottie.model.animatable.AnimatableFloatValue rewardSlot, com.airbnb.lottie.model.animatable.AnimatableFloatValue feedSlot, com.airbnb.lottie.model.animatable.AnimatableFloatValue splashSlot) {
        this.config = config;
        this.bannerSlot = bannerSlot;
        this.rewardSlot = rewardSlot;
        this.feedSlot = feedSlot;
        this.splashSlot = splashSlot;
    }

    /**
     * Returns the color value passed as the first constructor argument.
     */
    public com.airbnb.lottie.model.animatable.AnimatableColorValue getConfig() {
        return config;
    }

    /**
     * Each slot getter returns exactly the reference given to the constructor, with no copying.
     */
    public com.airbnb.lottie.model.animatable.AnimatableFloatValue getBannerSlot() {
        return bannerSlot;
    }

    public com.airbnb.lottie.model.animatable.AnimatableFloatValue getSplashSlot() {
        return splashSlot;
    }

    public com.airbnb.lottie.model.animatable.AnimatableFloatValue getFeedSlot() {
        return feedSlot;
    }

    public com.airbnb.lottie.model.animatable.AnimatableFloatValue getRewardSlot() {
        return rewardSlot;
    }
}
