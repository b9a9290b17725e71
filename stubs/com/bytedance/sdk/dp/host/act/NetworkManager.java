// Stand-in for the content SDK's NetworkManager: tells registered listeners when the network type changes.
package com.bytedance.sdk.dp.host.act;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public final class NetworkManager {
    private static final List<NetworkChangeListener> LISTENERS = new ArrayList<>();
    private static BroadcastReceiver receiver;
    private static int lastType = -1;

    private NetworkManager() {
    }

    public static synchronized void register(NetworkChangeListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) LISTENERS.add(listener);
        Context context = InnerManager.getContext();
        if (receiver == null && context != null) {
            lastType = NetworkUtils.getNetworkType(context);
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    int now = NetworkUtils.getNetworkType(c);
                    int last = lastType;
                    lastType = now;
                    if (last == now) return;
                    List<NetworkChangeListener> copy;
                    synchronized (NetworkManager.class) {
                        copy = new ArrayList<>(LISTENERS);
                    }
                    for (NetworkChangeListener l : copy) l.onNetworkChanged(last, now);
                }
            };
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static synchronized void unregister(NetworkChangeListener listener) {
        LISTENERS.remove(listener);
    }
}
