package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The content feeds' ad slots: each page registers its slot configs with the host's ad listener
 * (keyed by code id), asks whether an ad is ready at a position, takes ready ads, and drops its
 * slots when it goes. Loaded ads wait in a pool per slot. No ad network is wired to this layer in
 * the app, so a load that finds the pool empty reports "no fill" to its caller and to the host's
 * listener.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private static final int NO_FILL = 20001;

    /** The host's ad listeners by ad code id. */
    public final Map<String, IDPAdListener> adListeners = new ConcurrentHashMap<>();

    private final Map<String, AdSlotConfig> configs = new HashMap<>();
    private final Map<String, LinkedList<AdItem>> pool = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public String getSlotKey(AdSlotConfig config) {
        return config.getCodeId() + "#" + config.getParamsHash();
    }

    /** Registers a slot of the given ad type with the host's listener and starts filling it. */
    public void loadAd(int adType, AdSlotConfig config, IDPAdListener listener) {
        if (config == null) return;
        if (listener != null) adListeners.put(config.getCodeId(), listener);
        configs.put(getSlotKey(config), config);
        preloadAd(config, 0);
    }

    /** Loads for the slot (or, without a config, for the builder's code id) and tells ctx. */
    public void loadAd(AdSlotConfig config, ConfigBuilder builder, AdCallbacks.HandlerContext ctx) {
        String codeId = config != null ? config.getCodeId() : (builder != null ? builder.name : "");
        String key = config != null ? getSlotKey(config) : codeId + "#0";
        LinkedList<AdItem> ready = pool.get(key);
        if (ready != null && !ready.isEmpty()) {
            List<AdItem> list = new ArrayList<>(ready);
            ready.clear();
            handler.post(() -> {
                if (ctx != null) ctx.onAdLoaded(list);
            });
            return;
        }
        handler.post(() -> {
            if (ctx != null) ctx.onError(NO_FILL, "no ad");
            IDPAdListener listener = adListeners.get(codeId == null ? "" : codeId);
            if (listener != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("ad_id", codeId);
                listener.onDPAdRequestFail(NO_FILL, "no ad", map);
            }
        });
    }

    /** Tops up the slot's pool; loaded ads wait there for findAd. */
    public void preloadAd(AdSlotConfig config, int count) {
        if (config == null) return;
        final String key = getSlotKey(config);
        loadAd(config, null, new AdCallbacks.HandlerContext() {
            @Override
            public void onAdLoaded(List<AdItem> list) {
                LinkedList<AdItem> ready = pool.get(key);
                if (ready == null) {
                    ready = new LinkedList<>();
                    pool.put(key, ready);
                }
                ready.addAll(list);
            }
        });
    }

    /** Whether the slot has an ad ready (for any position). */
    public boolean canShowAd(AdSlotConfig config, int index) {
        if (config == null) return false;
        LinkedList<AdItem> ready = pool.get(getSlotKey(config));
        return ready != null && !ready.isEmpty();
    }

    /** Takes the next ready ad of the slot, or null. */
    public AdItem findAd(AdSlotConfig config) {
        if (config == null) return null;
        LinkedList<AdItem> ready = pool.get(getSlotKey(config));
        return ready == null || ready.isEmpty() ? null : ready.poll();
    }

    /** Drops the slots of the page whose params have this hash, releasing their ads. */
    public void remove(int paramsHash) {
        Iterator<Map.Entry<String, AdSlotConfig>> it = configs.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, AdSlotConfig> entry = it.next();
            if (entry.getValue().getParamsHash() != paramsHash) continue;
            LinkedList<AdItem> ready = pool.remove(entry.getKey());
            if (ready != null) {
                for (AdItem item : ready) item.release();
            }
            it.remove();
        }
    }
}
