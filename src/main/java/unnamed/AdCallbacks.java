package unnamed;

import java.util.List;

/**
 * Base of the content feeds' ad loaders: one slot config, set up once (onInit), then asked to load
 * (handle) with the page's ConfigBuilder; the result goes to the HandlerContext.
 */
public abstract class AdCallbacks {
    protected final AdSlotConfig config;
    private boolean initialized;

    public AdCallbacks(AdSlotConfig config) {
        this.config = config;
    }

    protected abstract void onInit();

    protected abstract void handle(ConfigBuilder builder, HandlerContext ctx);

    public void initialize() {
        if (initialized) return;
        initialized = true;
        onInit();
    }

    public void load(ConfigBuilder builder, HandlerContext ctx) {
        initialize();
        handle(builder, ctx);
    }

    /** A token for a server-side bid; loaders that bid override it. */
    public String getBiddingToken2() {
        return null;
    }

    public void onDestroy() {
    }

    /** Where a load's result goes. */
    public interface HandlerContext {
        default void onAdLoaded(List<AdItem> list) {
        }

        default void onError(int code, String msg) {
        }
    }
}
