// Stands in for the AdTNC SDK's request record (com.bytedance.sdk.adtnc.sdk.bean).
package com.bytedance.sdk.adtnc.sdk.bean;

public class TNCRequest {
    private final String url;
    private final String ip;

    public TNCRequest(String url) {
        this(url, null);
    }

    public TNCRequest(String url, String ip) {
        this.url = url;
        this.ip = ip;
    }

    public String getUrl() {
        return url;
    }

    public String getIp() {
        return ip;
    }
}
