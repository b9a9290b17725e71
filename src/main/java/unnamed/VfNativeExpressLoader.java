/*
 * Loads a native express ad for a bid string through vfNative. Every load failure goes to the
 * caller's handler context, to AdPlayReporter and to any IDPAdListener registered under this
 * slot's code id. getBiddingToken2 runs initialize and then asks the VF SDK manager for a bidding
 * token built on the same slot setup.
 */
package unnamed;

import android.text.TextUtils;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfNtExpressObject;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.utils.LG;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VfNativeExpressLoader extends NativeAdLoader {

    public VfNativeExpressLoader(AdSlotConfig adConfig) {
        super(adConfig);
    }

    @Override
    protected void onSetup() {
    }

    @Override
    protected void loadAd(ConfigBuilder cb, final AdCallbacks.HandlerContext handlerContext) {
        // A missing builder or an empty name fails at once with code 0 and makes no network
        // request.
        if (cb == null || TextUtils.isEmpty(cb.name)) {
            notifyLoadFail(handlerContext, 0, "adm is null");
            LG.d("AdLog-LoaderMix4VfNativeExpress", "load ad error rit: " + config.getCodeId() + ", code = 0, msg = adm is null");
            return;
        }

        // The slot comes from the shared builder, with cb.name attached as the bid.
        VfSlot slot = createSlotBuilder()
                .withBid(cb.name)
                .build();
        vfNative.loadNtExpressVn(slot, new TTVfNative.NtExpressVfListener() {
            @Override
            public void onAdLoaded(List<TTVfNtExpressObject> list) {
            }

            @Override
            public void onError(int code, String msg) {
                notifyLoadFail(handlerContext, code, msg);
                LG.d("AdLog-LoaderMix4VfNativeExpress", "load ad error rit: " + config.getCodeId() + ", code = " + code + ", msg = " + msg);
            }
        });
    }

    private void notifyLoadFail(AdCallbacks.HandlerContext handlerContext, int code, String msg) {
        // handlerContext may be null; the report and the listener lookup still run.
        if (handlerContext != null) {
            handlerContext.onError(code, msg);
        }
        AdPlayReporter.getInstance().reportFail(config, code, msg);
        if (AdManager.getInstance().adListeners != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("ad_id", config.getCodeId());
            // Listeners are keyed by code id, and the map passed along carries that id under
            // ad_id.
            IDPAdListener dpAdListener = AdManager.getInstance().adListeners.get(config.getCodeId());
            if (dpAdListener != null) {
                dpAdListener.onDPAdRequestFail(code, msg, map);
            }
        }
    }

    @Override
    public String getBiddingToken2() {
        // initialize runs on every call, before the slot is built.
        initialize();
        VfSlot slot = createSlotBuilder()
                .build();
        return TTVfSdk.getVfManager().getBiddingToken(slot, true, 5);
    }

    @Override
    public void onDestroy() {

    }
}
