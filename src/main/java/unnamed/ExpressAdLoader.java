package unnamed;

import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.u915;
import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.model.TTObSlot;

/** The native express (feed) ads of a slot on the "Ob" ad SDK. */
class ExpressAdLoader extends BaseObAdLoader {

    public ExpressAdLoader(AdSlotConfig config) {
        super(config);
    }

    @Override
    protected void loadAd() {
        int width = config.getWidth();
        int height = config.getHeight();
        // The screen width stands in only when both configured sides are 0.
        if (width == 0 && height == 0) {
            width = u915.ଘ(u915.₰(InnerManager.getContext()));
        }
        TTObSlot slot = new TTObSlot.Builder()
                .setCodeId(config.getCodeId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height)
                .setObCount(3)
                .build();
        ttObNative.loadNativeExpressOb(slot, new TTObNative.NativeExpressObListener() {
            @Override
            public void onError(int code, String message) {
                if (handlerContext != null) {
                    handlerContext.onError(code, message);
                }
            }
        });
    }
}
