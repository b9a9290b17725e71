package com.garrilix.common.bean.walk;

/** Gold granted for reading news. */
public class DpRewardGoldData {
    public String gold;
    public String taskId;

    public String getGold() { return gold; }
    public void setGold(String gold) { this.gold = gold; }

    public String getTaskId() { return taskId; }
    public void setTaskId(String taskId) { this.taskId = taskId; }
}
