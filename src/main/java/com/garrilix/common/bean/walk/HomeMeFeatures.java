package com.garrilix.common.bean.walk;

import java.io.Serializable;
import java.util.List;

/** Me page item: feature entries. */
public class HomeMeFeatures {
    public DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        public List<ListBean> list;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public static class ListBean implements Serializable {
            public String text;
            public String url;
            public String notice;
            public boolean first;
            public boolean hideDivider;

            public String getText() { return text; }
            public void setText(String text) { this.text = text; }

            public String getUrl() { return url; }
            public void setUrl(String url) { this.url = url; }

            public String getNotice() { return notice; }
            public void setNotice(String notice) { this.notice = notice; }

            public boolean isFirst() { return first; }
            public void setFirst(boolean first) { this.first = first; }

            public boolean isHideDivider() { return hideDivider; }
            public void setHideDivider(boolean hideDivider) { this.hideDivider = hideDivider; }
        }
    }
}
