package com.garrilix.common.bean.walk;

import java.util.List;

/** Home list item: two image tasks. */
public class NewHomeDoubleTask {
    public Data data;

    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data {
        public List<NewHomeDoubleTaskDataBean> list;

        public List<NewHomeDoubleTaskDataBean> getList() { return list; }
        public void setList(List<NewHomeDoubleTaskDataBean> list) { this.list = list; }

        public static class NewHomeDoubleTaskDataBean {
            public String url;
            public String icon;

            public String getUrl() { return url; }
            public void setUrl(String url) { this.url = url; }

            public String getIcon() { return icon; }
            public void setIcon(String icon) { this.icon = icon; }
        }
    }
}
