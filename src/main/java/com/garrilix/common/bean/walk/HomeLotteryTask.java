package com.garrilix.common.bean.walk;

/** Home list item: lottery. */
public class HomeLotteryTask {
    public int type;
    public DataBean data;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        public String src;
        public String url;

        public String getSrc() { return src; }
        public void setSrc(String src) { this.src = src; }

        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
    }
}
