// Stand-in for GroMore's com.bytedance.msdk.api.GMAdEcpmInfo (ad SDK not rebuilt).
package com.bytedance.msdk.api;

/** Which network and price an ad came from; the stand-in ad fills it with its own values. */
public class GMAdEcpmInfo {
    private final int adNetworkPlatformId;
    private final String adNetworkPlatformName;
    private final String adNetworkRitId;
    private final String preEcpm;
    private final String requestId;

    public GMAdEcpmInfo(int adNetworkPlatformId, String adNetworkPlatformName, String adNetworkRitId,
                        String preEcpm, String requestId) {
        this.adNetworkPlatformId = adNetworkPlatformId;
        this.adNetworkPlatformName = adNetworkPlatformName;
        this.adNetworkRitId = adNetworkRitId;
        this.preEcpm = preEcpm;
        this.requestId = requestId;
    }

    public int getAdNetworkPlatformId() { return adNetworkPlatformId; }

    public String getAdNetworkPlatformName() { return adNetworkPlatformName; }

    public String getCustomAdNetworkPlatformName() { return ""; }

    public String getAdNetworkRitId() { return adNetworkRitId; }

    public String getPreEcpm() { return preEcpm; }

    public String getRequestId() { return requestId; }

    public int getReqBiddingType() { return 1; }

    public String getLevelTag() { return ""; }

    public String getErrorMsg() { return ""; }

    @Override
    public String toString() {
        return adNetworkPlatformName + "/" + adNetworkRitId + " ecpm=" + preEcpm;
    }
}
