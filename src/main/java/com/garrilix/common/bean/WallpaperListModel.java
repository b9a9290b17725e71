package com.garrilix.common.bean;

import java.io.Serializable;
import java.util.List;

/** A page of wallpapers. */
public class WallpaperListModel {

    public static class Result {
        public String reportUrl;
        public List<MyList> list;

        public String getReportUrl() { return reportUrl; }
        public void setReportUrl(String reportUrl) { this.reportUrl = reportUrl; }

        public List<MyList> getList() { return list; }
        public void setList(List<MyList> list) { this.list = list; }

        public static class MyList implements Serializable {
            public String id;
            public String img;
            public boolean isShowAllScreen;
            public boolean isDownload;

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }

            public boolean isShowAllScreen() { return isShowAllScreen; }
            public void setShowAllScreen(boolean isShowAllScreen) { this.isShowAllScreen = isShowAllScreen; }

            public String getImg() { return img; }
            public void setImg(String img) { this.img = img; }

            public boolean isDownload() { return isDownload; }
            public void setDownload(boolean isDownload) { this.isDownload = isDownload; }
        }
    }
}
