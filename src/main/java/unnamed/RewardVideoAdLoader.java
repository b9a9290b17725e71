/*
 * Requests a reward video ad through ttObNative. The TTObSlot is built from the loader's config
 * with deep links enabled and an accepted express size, and the listener passed to
 * loadRewardVideoOb overrides nothing.
 */
package unnamed;

import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.u915;
import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.model.TTObSlot;

public class RewardVideoAdLoader extends BaseObAdLoader {

    public RewardVideoAdLoader(AdSlotConfig config) {
        super(config);
    }

    @Override
    protected void loadAd() {
        TTObSlot slot = createSlotBuilder().build();
        ttObNative.loadRewardVideoOb(slot, new TTObNative.RewardVideoObListener() {
        });
    }

    protected TTObSlot.Builder createSlotBuilder() {
        int width;
        int height;
        // The size derived from the context replaces the config values only when both are 0. A
        // width of 0 with a height of 300 is passed on as 0 by 300.
        if (config.getWidth() == 0 && config.getHeight() == 0) {
            width = u915.ଘ(u915.₰(InnerManager.getContext()));
            height = u915.ଘ(u915.ష(InnerManager.getContext()));
        } else {
            width = config.getWidth();
            height = config.getHeight();
        }
        return new TTObSlot.Builder()
                .setCodeId(config.getCodeId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height); // Set expected size
    }
}
