package com.garrilix.common.bean.walk;

import java.util.List;

/** Home list item: banner. */
public class HomeBannerInfo {
    public DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        public List<ListBean> list;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public static class ListBean {
            public String photo;
            public String url;
            public String title;

            public String getPhoto() { return photo; }
            public void setPhoto(String photo) { this.photo = photo; }

            public String getUrl() { return url; }
            public void setUrl(String url) { this.url = url; }

            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
        }
    }
}
