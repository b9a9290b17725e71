package com.garrilix.common.event;

/** Posted after the quiz withdraw video. */
public class AnswerCashEvent {
    public String taskId;
    public int position;

    public AnswerCashEvent(String taskId, int position) {
        this.taskId = taskId;
        this.position = position;
    }

    public String getTaskId() { return taskId; }
    public void setTaskId(String taskId) { this.taskId = taskId; }

    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
}
