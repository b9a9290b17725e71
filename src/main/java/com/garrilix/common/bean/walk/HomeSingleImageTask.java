package com.garrilix.common.bean.walk;

/** Home list item: one image task. */
public class HomeSingleImageTask {
    public DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        public String title;
        public String content;
        public String url;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }

        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }

        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
    }
}
