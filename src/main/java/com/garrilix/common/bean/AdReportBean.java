package com.garrilix.common.bean;

import java.util.Map;

/** Answer to an ad report: switch list and ad flags. */
public class AdReportBean {
    public Map<String, Integer> ad_switch_list;
    public boolean kpRepeatSwitch;
    public boolean useTestAd;

    public Map<String, Integer> getAd_switch_list() { return ad_switch_list; }
    public void setAd_switch_list(Map<String, Integer> ad_switch_list) { this.ad_switch_list = ad_switch_list; }

    public boolean isKpRepeatSwitch() { return kpRepeatSwitch; }
    public void setKpRepeatSwitch(boolean kpRepeatSwitch) { this.kpRepeatSwitch = kpRepeatSwitch; }

    public boolean isUseTestAd() { return useTestAd; }
    public void setUseTestAd(boolean useTestAd) { this.useTestAd = useTestAd; }
}
