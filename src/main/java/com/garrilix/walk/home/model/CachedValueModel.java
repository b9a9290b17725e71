/*
 * Holds a shared static cachedValue and implements both response callbacks with empty bodies, so
 * responses routed here have no effect.
 */
package com.garrilix.walk.home.model;

import com.garrilix.common.network.NetworkClient;

public class CachedValueModel implements NetworkClient.ResponseCallback {

    public static String cachedValue;

    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {

    }

    @Override
    public void onSuccess(Object o, int code, String msg) {

    }

}
