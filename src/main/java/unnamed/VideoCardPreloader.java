package unnamed;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;

/**
 * Makes the card's presenter ahead of the load, so its ad listener and settings are ready.
 */
public class VideoCardPreloader {

    public static void preload(DPWidgetVideoCardParams params) {
        VideoCardProvider.getInstance().presenterFor(params);
    }
}
