package com.garrilix.common.event;

/** Posted after the flip video. */
public class VideoFlipEvent {
    public int position;
    public int count;
    public boolean success;

    public VideoFlipEvent(int position, int count, boolean success) {
        this.position = position;
        this.count = count;
        this.success = success;
    }

    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }

    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }

    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
}
