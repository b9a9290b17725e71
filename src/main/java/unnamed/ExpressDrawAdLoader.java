/*
 * Loads express draw ads through the vfNative inherited from BaseAdLoader: loadAd builds a slot
 * from createSlotBuilder and passes it to loadExpressDrawVf with a listener. The builder starts
 * from AdSlotFactory.create(config) and adds the code id, deep-link support, an accepted view size
 * and an ad count of 3.
 */
package unnamed;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;
import com.bytedance.sdk.dp.utils.InnerManager;

class ExpressDrawAdLoader extends BaseAdLoader {
    public ExpressDrawAdLoader(AdSlotConfig config) {
        super(config);
    }

    @Override
    protected void loadAd() {
        VfSlot video = createSlotBuilder().build();
        vfNative.loadExpressDrawVf(video, new TTVfNative.NtExpressVfListener() {
        });
    }

    protected VfSlot.Builder createSlotBuilder() {
        int screenWidth = 0;
        int screenHeight = 0;
        // The size is derived from InnerManager's context only when both configured width and
        // height are 0. A single nonzero dimension uses the config as given, so width 300 with
        // height 0 gives a size of 300 by 0.
        if (config.getWidth() == 0 && config.getHeight() == 0) {
            screenWidth = com.bytedance.sdk.dp.utils.u915.ଘ(com.bytedance.sdk.dp.utils.u915.₰(InnerManager.getContext()));
            screenHeight = com.bytedance.sdk.dp.utils.u915.ଘ(com.bytedance.sdk.dp.utils.u915.ష(InnerManager.getContext()));
        } else {
            screenWidth = config.getWidth();
            screenHeight = config.getHeight();
        }
        return AdSlotFactory.create(config).setCodeId(config.getCodeId()).setSupportDeepLink(true).setExpressViewAcceptedSize(screenWidth, screenHeight)
                .setAdCount(3);
    }
}
