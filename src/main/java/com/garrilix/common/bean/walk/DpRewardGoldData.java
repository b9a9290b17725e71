package com.garrilix.common.bean.walk;

/** Gold granted for reading news. */
public class DpRewardGoldData {
    public int gold;
    public String taskId;

    public int getGold() { return gold; }
    public void setGold(int gold) { this.gold = gold; }

    public String getTaskId() { return taskId; }
    public void setTaskId(String taskId) { this.taskId = taskId; }
}
