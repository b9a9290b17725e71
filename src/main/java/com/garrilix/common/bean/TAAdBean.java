package com.garrilix.common.bean;

/** An ad of the TA ad platform. */
public class TAAdBean {
    public Data data;

    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data {
        public String activityUrl;
        public String extTitle;
        public String packageName;
        public String imageUrl;
        public String reportExposureUrl;
        public String reportClickUrl;

        public String getActivityUrl() { return activityUrl; }
        public void setActivityUrl(String activityUrl) { this.activityUrl = activityUrl; }

        public String getExtTitle() { return extTitle; }
        public void setExtTitle(String extTitle) { this.extTitle = extTitle; }

        public String getPackageName() { return packageName; }
        public void setPackageName(String packageName) { this.packageName = packageName; }

        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

        public String getReportExposureUrl() { return reportExposureUrl; }
        public void setReportExposureUrl(String reportExposureUrl) { this.reportExposureUrl = reportExposureUrl; }

        public String getReportClickUrl() { return reportClickUrl; }
        public void setReportClickUrl(String reportClickUrl) { this.reportClickUrl = reportClickUrl; }
    }
}
