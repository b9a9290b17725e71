package com.garrilix.common.bean.walk;

import java.util.List;

/** Home list item: image ads. */
public class HomeImageAdTask {
    public DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        public List<ListBean> list;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public static class ListBean {
            public String src;
            public String url;

            public String getSrc() { return src; }
            public void setSrc(String src) { this.src = src; }

            public String getUrl() { return url; }
            public void setUrl(String url) { this.url = url; }
        }
    }
}
