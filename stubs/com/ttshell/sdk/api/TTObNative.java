// Stand-in for the Pangle "ttshell" SDK's com.ttshell.sdk.api.TTObNative (ad SDK not rebuilt).
package com.ttshell.sdk.api;

import android.os.Handler;
import android.os.Looper;

import com.ttshell.sdk.api.model.TTObSlot;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads ads for a slot. The stand-in answers at once on the main looper with as many plain ad
 * objects as the slot asks for; {@link #failNextLoad} (a test switch) makes the next load report an
 * error instead.
 */
public class TTObNative {
    /** Test switch: when set, the next load reports an error (and clears the switch). */
    public static volatile boolean failNextLoad = false;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private static synchronized boolean takeFailure() {
        boolean fail = failNextLoad;
        failNextLoad = false;
        return fail;
    }

    public void loadFeedOb(TTObSlot slot, FeedObListener listener) {
        handler.post(() -> {
            if (takeFailure()) {
                listener.onError(20001, "stand-in: no ad filled");
                return;
            }
            List<TTFeedOb> list = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.getObCount()); i++) list.add(new TTFeedOb() { });
            listener.onFeedObLoad(list);
        });
    }

    public void loadExpressDrawFeedOb(TTObSlot slot, NativeExpressObListener listener) {
        handler.post(() -> {
            if (takeFailure()) listener.onError(20001, "stand-in: no ad filled");
            else listener.onNativeExpressObLoad();
        });
    }

    public void loadNativeExpressOb(TTObSlot slot, NativeExpressObListener listener) {
        loadExpressDrawFeedOb(slot, listener);
    }

    public void loadRewardVideoOb(TTObSlot slot, RewardVideoObListener listener) {
        handler.post(() -> {
            if (takeFailure()) listener.onError(20001, "stand-in: no ad filled");
            else listener.onRewardVideoCached();
        });
    }

    public interface FeedObListener {
        void onError(int code, String message);

        void onFeedObLoad(List<TTFeedOb> list);
    }

    public interface NativeExpressObListener {
        default void onError(int code, String message) {
        }

        default void onNativeExpressObLoad() {
        }
    }

    public interface RewardVideoObListener {
        default void onError(int code, String message) {
        }

        default void onRewardVideoCached() {
        }
    }
}
