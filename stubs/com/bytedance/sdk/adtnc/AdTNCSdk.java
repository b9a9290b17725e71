// Stands in for the AdTNC host-config SDK (com.bytedance.sdk.adtnc): keeps the dependency and the manager built from it.
package com.bytedance.sdk.adtnc;

import com.bytedance.sdk.adtnc.sdk.bean.TNCRequest;
import com.bytedance.sdk.adtnc.sdk.bean.TNCResponse;
import com.bytedance.sdk.adtnc.sdk.inter.ITNCDepend;

public class AdTNCSdk {
    private static final AdTNCSdk INSTANCE = new AdTNCSdk();

    private ITNCDepend depend;

    public static AdTNCSdk getInstance() {
        return INSTANCE;
    }

    public void init(ITNCDepend depend) {
        this.depend = depend;
    }

    /** No host config is served here, so every url stays as given. */
    public String filterUrl(String appId, String url) {
        return url;
    }

    public void onResponse(String appId, TNCRequest request, TNCResponse response) {
    }

    public void onError(String appId, TNCRequest request, Throwable error) {
    }
}
