package com.garrilix.common.event;

/** Whether the user is an RTA target, for a position. */
public class RtaTargetEvent {
    public Boolean isTarget;
    public int position;

    public Boolean getIsTarget() { return isTarget; }
    public void setIsTarget(Boolean isTarget) { this.isTarget = isTarget; }

    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
}
