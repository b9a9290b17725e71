package com.garrilix.common.bean.walk;

/** Posted when a step or red packet task is tapped on the home header. */
public class YunDongEvent {
    public String taskId;
    public boolean showVideo;
    public int position;
    public String ecpm;
    public MainHeaderTaskBean bean;
    public static final int POSITION_RED = 1;
    public static final int POSITION_STEP = 2;
    public static final int POSITION_MONEY_RED = 3;
    public static final int POSITION_SHOU_QI = 4;

    public YunDongEvent(String taskId, boolean showVideo, int position) {
        this.taskId = taskId;
        this.showVideo = showVideo;
        this.position = position;
    }

    public YunDongEvent(String taskId, boolean showVideo, int position, String ecpm) {
        this.taskId = taskId;
        this.showVideo = showVideo;
        this.position = position;
        this.ecpm = ecpm;
    }

    public String getTaskId() { return taskId; }
    public void setTaskId(String taskId) { this.taskId = taskId; }

    public boolean isShowVideo() { return showVideo; }
    public void setShowVideo(boolean showVideo) { this.showVideo = showVideo; }

    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }

    public String getEcpm() { return ecpm; }
    public void setEcpm(String ecpm) { this.ecpm = ecpm; }

    public MainHeaderTaskBean getBean() { return bean; }
    public void setBean(MainHeaderTaskBean bean) { this.bean = bean; }
}
