package com.garrilix.common.bean.walk;

/** Home list item: video task. */
public class VideoTaskInfo {
    public DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        public String rand_str;
        public String money;
        public String title;
        public String describe;
        public String btn_name;
        public String icon;
        public int video_total;
        public int video_num;
        public int remain_time;
        public int status;

        public String getRand_str() { return rand_str; }
        public void setRand_str(String rand_str) { this.rand_str = rand_str; }

        public String getMoney() { return money; }
        public void setMoney(String money) { this.money = money; }

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }

        public String getDescribe() { return describe; }
        public void setDescribe(String describe) { this.describe = describe; }

        public String getBtn_name() { return btn_name; }
        public void setBtn_name(String btn_name) { this.btn_name = btn_name; }

        public String getIcon() { return icon; }
        public void setIcon(String icon) { this.icon = icon; }

        public int getVideo_total() { return video_total; }
        public void setVideo_total(int video_total) { this.video_total = video_total; }

        public int getVideo_num() { return video_num; }
        public void setVideo_num(int video_num) { this.video_num = video_num; }

        public int getRemain_time() { return remain_time; }
        public void setRemain_time(int remain_time) { this.remain_time = remain_time; }

        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
    }
}
