package unnamed;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;
import com.bytedance.sdk.dp.utils.InnerManager;

/** A loader on the "Vf" ad SDK: makes its TTVfNative once, then runs the subclass's loadAd. */
public abstract class BaseAdLoader extends AdCallbacks {
    protected TTVfNative vfNative;
    protected ConfigBuilder builder;
    protected AdCallbacks.HandlerContext handlerContext;

    public BaseAdLoader(AdSlotConfig config) {
        super(config);
    }

    @Override
    protected void onInit() {
        vfNative = TTVfSdk.getVfManager().createVfNative(InnerManager.getContext());
    }

    @Override
    protected void handle(ConfigBuilder builder, AdCallbacks.HandlerContext ctx) {
        this.builder = builder;
        this.handlerContext = ctx;
        loadAd();
    }

    protected abstract void loadAd();
}
