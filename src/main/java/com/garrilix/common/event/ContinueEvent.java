package com.garrilix.common.event;

/** Posted after a rewarded video: its callback type and ad position code. */
public class ContinueEvent {
    public int type;
    public int code;
    public static final int TYPE_GUESS_IDIOM = 4000;

    public ContinueEvent(int type, int code) {
        this.type = type;
        this.code = code;
    }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
}
