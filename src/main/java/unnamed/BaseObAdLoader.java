package unnamed;

import com.bytedance.sdk.dp.utils.InnerManager;
import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.config.TTObSdk;

/** A loader on the "Ob" ad SDK: makes its TTObNative once, then runs the subclass's loadAd. */
public abstract class BaseObAdLoader extends AdCallbacks {
    protected TTObNative ttObNative;
    protected ConfigBuilder builder;
    protected AdCallbacks.HandlerContext handlerContext;

    public BaseObAdLoader(AdSlotConfig config) {
        super(config);
    }

    @Override
    protected void onInit() {
        ttObNative = TTObSdk.getAdManager().createObNative(InnerManager.getContext());
    }

    @Override
    protected void handle(ConfigBuilder builder, AdCallbacks.HandlerContext ctx) {
        this.builder = builder;
        this.handlerContext = ctx;
        loadAd();
    }

    protected abstract void loadAd();
}
