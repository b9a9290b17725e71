package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;

/** Makes the loader for an ad type (bidding or not) of a slot config. */
public interface AdFactory {
    AdCallbacks createAdLoader(boolean isBid, int adType, AdSlotConfig adConfig, IDPAdListener listener);
}
