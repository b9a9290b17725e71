package com.garrilix.common.bean.walk;

/** Posted with the hundred-yuan activity data to show its dialog. */
public class BaiYuanTKEvent {
    public BaiYuanListBean data;

    public BaiYuanTKEvent(BaiYuanListBean data) {
        this.data = data;
    }

    public BaiYuanListBean getData() { return data; }
    public void setData(BaiYuanListBean data) { this.data = data; }
}
