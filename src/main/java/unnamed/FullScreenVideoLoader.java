/*
 * Loads a full-screen video ad through vfNative, using a slot built from the loader's config.
 * buildSlot fills in the code id, deep-link support, a count of one ad, orientation 1, the express
 * view size and a 300×300 image size.
 */
package unnamed;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.u915;

public class FullScreenVideoLoader extends BaseAdLoader {
    public FullScreenVideoLoader(AdSlotConfig builder) {
        super(builder);
    }

    @Override
    protected void loadAd() {
        VfSlot vs = buildSlot().build();

        vfNative.loadFullVideoVs(vs, new TTVfNative.FullScreenVideoAdListener() {

        });

    }

    protected VfSlot.Builder buildSlot() {
        int width;
        int height;
        // Without a configured size, use half of the screen size
        if (config.getWidth() == 0 && config.getHeight() == 0) {
            width = u915.ଘ(u915.₰(InnerManager.getContext())) / 2;
            height = u915.ଘ(u915.ష(InnerManager.getContext())) / 2;
        } else {
            // The screen fallback above applies only when both sizes are 0. If just one is 0, the
            // configured values, including that 0, are used.
            width = config.getWidth();
            height = config.getHeight();
        }

        return AdSlotFactory.create(config).setCodeId(config.getCodeId())
                .setSupportDeepLink(true).setAdCount(1)
                .setOrientation(1)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(300, 300);
    }
}
