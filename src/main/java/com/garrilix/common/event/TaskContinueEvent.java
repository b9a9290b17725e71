package com.garrilix.common.event;

/** Posted after a task video: its type and task. */
public class TaskContinueEvent {
    public int type;
    public String taskId;

    public TaskContinueEvent(int type, String taskId) {
        this.type = type;
        this.taskId = taskId;
    }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    public String getTaskId() { return taskId; }
    public void setTaskId(String taskId) { this.taskId = taskId; }
}
