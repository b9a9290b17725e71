package com.garrilix.common.bean;

import com.google.gson.annotations.SerializedName;

/** Red rain sign-in data. */
public class RedSignInfoBean {
    /** Coins (or money with a decimal point) granted by the sign-in. */
    @SerializedName("u_gold")
    public String uGold;

    public String getUGold() { return uGold; }
    public void setUGold(String uGold) { this.uGold = uGold; }
}
