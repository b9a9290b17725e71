package com.garrilix.common.bean.walk;

/** Posted after a video task ad: its position, type and task. */
public class HomeRewardVideoTaskEvent {
    public String task;
    public int position;
    public int type;
    public static final int POSITION_FLOW_REWARD_TASK = 1123;

    public HomeRewardVideoTaskEvent(String task, int position, int type) {
        this.task = task;
        this.position = position;
        this.type = type;
    }

    public String getTask() { return task; }
    public void setTask(String task) { this.task = task; }

    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
