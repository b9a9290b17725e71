/*
 * Requests draw-style ads for a slot built from the ad config. createSlotBuilder sizes the express
 * view from the config, or from the screen when no size is set, and asks for three ads with deep
 * links enabled. loadAd builds that slot and passes it to the native loader with a list callback.
 */
package unnamed;

import java.util.List;

import com.bykv.vk.openvk.TTDrawVfObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;
import com.bytedance.sdk.dp.utils.InnerManager;

class DrawVfAdRequest extends BaseAdLoader {

    public DrawVfAdRequest(AdSlotConfig adConfig) {
        super(adConfig);
    }

    @Override
    protected void loadAd() {
        VfSlot vfSlot = createSlotBuilder().build();
        vfNative.loadDrawVfList(vfSlot, new TTVfNative.DrawVfListListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onDrawVfLoad(List<TTDrawVfObject> list) {
            }
        });
    }

    protected VfSlot.Builder createSlotBuilder() {
        int expressWidth, expressHeight;
        // The screen size is used only when both dimensions are zero. For example, 0x0 uses the
        // converted screen width and height, while 300x0 is passed through as 300 and 0.
        if (config.getWidth() == 0 && config.getHeight() == 0) {
            // fall back to the screen size
            expressWidth = com.bytedance.sdk.dp.utils.u915.ଘ(com.bytedance.sdk.dp.utils.u915.₰(InnerManager.getContext()));
            expressHeight = com.bytedance.sdk.dp.utils.u915.ଘ(com.bytedance.sdk.dp.utils.u915.ష(InnerManager.getContext()));
        } else {
            expressWidth = config.getWidth();
            expressHeight = config.getHeight();
        }

        return AdSlotFactory.create(config)
                .setCodeId(config.getCodeId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setAdCount(3);
    }
}
