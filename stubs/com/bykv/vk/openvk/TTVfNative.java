// Stand-in for the Pangle "bykv" SDK's com.bykv.vk.openvk.TTVfNative (ad SDK not rebuilt).
package com.bykv.vk.openvk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads ads for a slot. The stand-in answers at once on the main looper with as many plain ad
 * objects as the slot asks for; {@link #failNextLoad} (a test switch) makes the next load report an
 * error instead.
 */
public class TTVfNative {
    /** Test switch: when set, the next load reports an error (and clears the switch). */
    public static volatile boolean failNextLoad = false;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private static synchronized boolean takeFailure() {
        boolean fail = failNextLoad;
        failNextLoad = false;
        return fail;
    }

    private static <T> List<T> objects(VfSlot slot, T one) {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) list.add(one);
        return list;
    }

    public void loadDrawVfList(VfSlot slot, DrawVfListListener listener) {
        handler.post(() -> {
            if (takeFailure()) listener.onError(20001, "stand-in: no ad filled");
            else listener.onDrawVfLoad(objects(slot, new TTDrawVfObject() { }));
        });
    }

    public void loadExpressDrawVf(VfSlot slot, NtExpressVfListener listener) {
        loadNtExpressVn(slot, listener);
    }

    public void loadNtExpressVn(VfSlot slot, NtExpressVfListener listener) {
        handler.post(() -> {
            if (takeFailure()) listener.onError(20001, "stand-in: no ad filled");
            else listener.onAdLoaded(objects(slot, new TTVfNtExpressObject() { }));
        });
    }

    public void loadFullVideoVs(VfSlot slot, FullScreenVideoAdListener listener) {
        handler.post(() -> {
            if (takeFailure()) listener.onError(20001, "stand-in: no ad filled");
            else listener.onFullScreenVideoCached();
        });
    }

    public void loadVfList(VfSlot slot, VfListListener listener) {
        handler.post(() -> {
            if (takeFailure()) listener.onError(20001, "stand-in: no ad filled");
            else listener.onVfListLoad(objects(slot, new TTDrawVfObject() { }));
        });
    }

    public interface DrawVfListListener {
        void onError(int code, String message);

        void onDrawVfLoad(List<TTDrawVfObject> list);
    }

    public interface NtExpressVfListener {
        default void onError(int code, String message) {
        }

        default void onAdLoaded(List<TTVfNtExpressObject> list) {
        }
    }

    public interface FullScreenVideoAdListener {
        default void onError(int code, String message) {
        }

        default void onFullScreenVideoCached() {
        }
    }

    public interface VfListListener {
        default void onError(int code, String message) {
        }

        default void onVfListLoad(List<TTDrawVfObject> list) {
        }
    }
}
