// Stand-in for the content SDK's scrambled weak handler (utils.u140d): passes messages to a weakly held callback.
package com.bytedance.sdk.dp.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class u140d extends Handler {
    /** Message callback; callers implement either name. */
    public interface uca6 {
        default void a(Message msg) {
            handleMessage(msg);
        }

        default void handleMessage(Message msg) {
        }
    }

    private final WeakReference<uca6> callback;

    public u140d(Looper looper, uca6 callback) {
        super(looper);
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        uca6 cb = callback.get();
        if (cb != null) {
            cb.a(msg);
        }
    }
}
