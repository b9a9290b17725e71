package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;

/**
 * Implementation of the {@link AdFactory} interface that creates
 * a {@link DefaultEventHandler} for each request.
 */
public class DPAdFactory implements AdFactory {

    /**
     * Creates a new {@link DefaultEventHandler} from the given config.
     *
     * @return An instance of {@link AdCallbacks}
     */
    @Override
    public AdCallbacks createAdLoader(boolean isActivity, int adType, AdSlotConfig adConfig, IDPAdListener listener) {
        // Every argument except adConfig is ignored, and each call returns a new handler.
        return new DefaultEventHandler(adConfig);
    }
}
