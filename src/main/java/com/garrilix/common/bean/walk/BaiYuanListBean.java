package com.garrilix.common.bean.walk;

import java.util.List;

/** Hundred-yuan activity: total and the rolling records. */
public class BaiYuanListBean {
    public String totalNum;
    public List<String> rollData;

    public String getTotalNum() { return totalNum; }
    public void setTotalNum(String totalNum) { this.totalNum = totalNum; }

    public List<String> getRollData() { return rollData; }
    public void setRollData(List<String> rollData) { this.rollData = rollData; }
}
