/*
 * Builds an express draw-feed ad slot from the config and asks ttObNative to load it.
 */
package unnamed;

import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.u915;
import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.model.TTObSlot;

class ExpressDrawObAdLoader extends BaseObAdLoader {

    public ExpressDrawObAdLoader(AdSlotConfig codeId) {
        super(codeId);
    }

    @Override
    protected void loadAd() {
        int width;
        int height;
        // The fallback size is used only when width and height are both 0; if just one is 0, the
        // configured pair is still passed on as it is.
        if (config.getWidth() == 0 && config.getHeight() == 0) {
            // Width and height here come from u915 helpers applied to the InnerManager context.
            width = u915.ଘ(u915.₰(InnerManager.getContext()));
            height = u915.ଘ(u915.ష(InnerManager.getContext()));
        } else {
            width = config.getWidth();
            height = config.getHeight();
        }
        // The slot carries the code id, allows deep links, uses the chosen express view size and
        // requests a count of 3.
        TTObSlot slot = new TTObSlot.Builder()
                .setCodeId(config.getCodeId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height)
                .setObCount(3)
                .build();
        // The listener passed here is an anonymous object with an empty body.
        ttObNative.loadExpressDrawFeedOb(slot, new TTObNative.NativeExpressObListener() {
        });
    }

}
