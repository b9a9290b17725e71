package com.garrilix.common.bean.walk;

/** Asks to double a zero-threshold red packet. */
public class LmkHongBaoDoubleEvent {
    public String did;

    public LmkHongBaoDoubleEvent(String did) {
        this.did = did;
    }

    public String getDid() { return did; }
    public void setDid(String did) { this.did = did; }
}
