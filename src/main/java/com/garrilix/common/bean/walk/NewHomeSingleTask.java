package com.garrilix.common.bean.walk;

import java.util.List;

/** Home list item: image task entries. */
public class NewHomeSingleTask {
    public Data data;

    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data {
        public List<NewHomeSingleTaskDataBean> list;

        public List<NewHomeSingleTaskDataBean> getList() { return list; }
        public void setList(List<NewHomeSingleTaskDataBean> list) { this.list = list; }

        public static class NewHomeSingleTaskDataBean {
            public int id;
            public String url;
            public String icon;
            public String tag_icon;
            public String title;
            public int remain_num;
            public int countdown;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }

            public String getUrl() { return url; }
            public void setUrl(String url) { this.url = url; }

            public String getIcon() { return icon; }
            public void setIcon(String icon) { this.icon = icon; }

            public String getTag_icon() { return tag_icon; }
            public void setTag_icon(String tag_icon) { this.tag_icon = tag_icon; }

            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }

            public int getRemain_num() { return remain_num; }
            public void setRemain_num(int remain_num) { this.remain_num = remain_num; }

            public int getCountdown() { return countdown; }
            public void setCountdown(int countdown) { this.countdown = countdown; }
        }
    }
}
