package unnamed;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.u915;

/**
 * The native express ads of a slot on the "Vf" ad SDK. A subclass sets up in onSetup, once its
 * TTVfNative is made, and loads in loadAd with the page's builder and where the result goes.
 */
public class NativeAdLoader extends BaseAdLoader {

    public NativeAdLoader(AdSlotConfig config) {
        super(config);
    }

    @Override
    protected void onInit() {
        super.onInit();
        onSetup();
    }

    protected void onSetup() {
    }

    @Override
    protected void loadAd() {
        loadAd(builder, handlerContext);
    }

    protected void loadAd(ConfigBuilder cb, final AdCallbacks.HandlerContext handlerContext) {
        vfNative.loadNtExpressVn(createSlotBuilder().build(), new TTVfNative.NtExpressVfListener() {
            @Override
            public void onError(int code, String msg) {
                if (handlerContext != null) {
                    handlerContext.onError(code, msg);
                }
            }
        });
    }

    protected VfSlot.Builder createSlotBuilder() {
        int width;
        int height;
        // The screen size stands in only when both configured sides are 0.
        if (config.getWidth() == 0 && config.getHeight() == 0) {
            width = u915.ଘ(u915.₰(InnerManager.getContext()));
            height = 0;
        } else {
            width = config.getWidth();
            height = config.getHeight();
        }
        return AdSlotFactory.create(config)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height)
                .setAdCount(3);
    }
}
