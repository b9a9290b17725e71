package com.garrilix.common.bean.walk;

/** Posted when a step or red packet task is tapped on the home header. */
public class YunDongEvent {
    public String taskId;
    public boolean reward;
    public int position;
    public MainHeaderTaskBean bean;
    public static final int POSITION_RED = 1;
    public static final int POSITION_STEP = 2;
    public static final int POSITION_MONEY_RED = 3;
    public static final int POSITION_SHOU_QI = 4;

    public YunDongEvent(String taskId, boolean reward, int position) {
        this.taskId = taskId;
        this.reward = reward;
        this.position = position;
    }

    public String getTaskId() { return taskId; }
    public void setTaskId(String taskId) { this.taskId = taskId; }

    public boolean isReward() { return reward; }
    public void setReward(boolean reward) { this.reward = reward; }

    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }

    public MainHeaderTaskBean getBean() { return bean; }
    public void setBean(MainHeaderTaskBean bean) { this.bean = bean; }
}
