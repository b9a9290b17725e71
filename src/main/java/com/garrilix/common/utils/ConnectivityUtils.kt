/*
 * Answers connectivity questions through ConnectivityManager: whether the active network is
 * connected, and whether any network uses VPN transport. The VPN answer is also served from a
 * process-wide cache in lastUpdate and cachedState. That cache is refreshed through updateCache
 * only once the stored result is older than five minutes.
 */
package com.garrilix.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import java.util.Objects

object ConnectivityUtils {

    /**
     * Starts at 0, so the first cached query sees a huge age and always performs a live check.
     */
    private var lastUpdate: Long = 0

    private var cachedState = false

    private fun updateCache(isVpnActive: Boolean) {

        lastUpdate = System.currentTimeMillis();

        cachedState = isVpnActive;

    }

    @JvmStatic
    fun hasVpnTransportCached(context: Context): Boolean {

        val timeSinceUpdate = System.currentTimeMillis() - lastUpdate;

        // 5 * 60 * 1000 = 300000 ms, so a result stored at t=0 is reused through t=300000
        // inclusive and refreshed from t=300001.
        if (timeSinceUpdate <= 5 * 60 * 1000) // 如果缓存时间未超过 5 分钟

        {

            return cachedState;

        }

        else {

            // 缓存无效，更新状态

            val isVpnActive = hasVpnTransport(context);

            updateCache(isVpnActive);

            return cachedState;

        }

    }
    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = connectivityManager?.activeNetworkInfo
        return info != null && info.isConnected
    }

    fun hasVpnTransport(context: Context): Boolean {
        val connectivityManager = Objects.requireNonNull<Any?>(
            context.getSystemService(Context.CONNECTIVITY_SERVICE),
            "null cannot be cast to non-null type android.net.ConnectivityManager"
        ) as ConnectivityManager

        val networks: Array<Network> = connectivityManager.allNetworks

        var result = false

        // Stops at the first network whose capabilities include TRANSPORT_VPN; networks returning
        // null capabilities are skipped.
        for (network in networks) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                result = true
                break
            }
        }

        return result
    }

}
