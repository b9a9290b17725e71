package com.garrilix.common.event;

/** Posted after the wallet withdraw video. */
public class WalletCashEvent {
    public String taskId;
    public int position;

    public WalletCashEvent(String taskId, int position) {
        this.taskId = taskId;
        this.position = position;
    }

    public String getTaskId() { return taskId; }
    public void setTaskId(String taskId) { this.taskId = taskId; }

    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
}
