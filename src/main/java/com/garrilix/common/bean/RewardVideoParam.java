package com.garrilix.common.bean;

/** What a rewarded video is shown for: ad position, callback type, task and did. */
public class RewardVideoParam {
    public int position;
    public int type;
    public String taskId;
    public String did;
    public int showType;

    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    public String getTaskId() { return taskId; }
    public void setTaskId(String taskId) { this.taskId = taskId; }

    public String getDid() { return did; }
    public void setDid(String did) { this.did = did; }

    public int getShowType() { return showType; }
    public void setShowType(int showType) { this.showType = showType; }
}
