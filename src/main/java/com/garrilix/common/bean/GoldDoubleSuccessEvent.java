package com.garrilix.common.bean;

/** Posted when a doubled gold reward was granted. */
public class GoldDoubleSuccessEvent {
    public GoldBean goldBean;
    public int code;

    public GoldDoubleSuccessEvent(GoldBean goldBean, int code) {
        this.goldBean = goldBean;
        this.code = code;
    }

    public GoldBean getGoldBean() { return goldBean; }
    public void setGoldBean(GoldBean goldBean) { this.goldBean = goldBean; }

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
}
