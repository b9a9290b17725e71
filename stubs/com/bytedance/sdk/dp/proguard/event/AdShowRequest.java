// Stand-in for the content SDK's proguard.event.AdShowRequest: asks the page that owns an interstitial ad to show it.
package com.bytedance.sdk.dp.proguard.event;

import unnamed.BusEvent;

public class AdShowRequest extends BusEvent {
    private Object ad;
    private int hash;
    private String codeId;
    private Runnable closeListener;

    @SuppressWarnings("unchecked")
    public <T> T getAd() { return (T) ad; }
    public void setAd(Object ad) { this.ad = ad; }
    /** Hash of the widget params the ad belongs to. */
    public int getHash() { return hash; }
    public void setSlotId(int hash) { this.hash = hash; }
    public String getCodeId() { return codeId; }
    public void setCodeId(String codeId) { this.codeId = codeId; }
    public void setCloseListener(Runnable listener) { this.closeListener = listener; }

    /** Sends the request to the pages. */
    public void show() { post(); }

    /** Not shown: the owner goes on as if the ad had been closed. */
    public void cancel() {
        if (closeListener != null) closeListener.run();
    }
}
