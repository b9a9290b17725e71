// Stand-in for me.hgj.jetpackmvvm.network.manager.NetworkStateReceive (JetpackMvvm library).
package me.hgj.jetpackmvvm.network.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Turns connectivity broadcasts into NetState changes. The sticky broadcast delivered at register
 * time is skipped; afterwards only a change between connected and not connected is published.
 */
class NetworkStateReceive : BroadcastReceiver() {
    private var isInit = true

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ConnectivityManager.CONNECTIVITY_ACTION) {
            return
        }
        if (!isInit) {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val connected = manager?.activeNetworkInfo?.isConnected == true
            val callback = NetworkStateManager.instance.mNetworkStateCallback
            val last = callback.value
            if (last == null || last.isSuccess != connected) {
                callback.value = NetState(isSuccess = connected)
            }
        }
        isInit = false
    }
}
