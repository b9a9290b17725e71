package com.garrilix.common.bean.walk;

/** Me page item: company text. */
public class HomeMeCompany {
    public DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        public String text;

        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
    }
}
