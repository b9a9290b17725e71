package com.garrilix.common.bean.walk;

/** Moves the main guide on after a step. */
public class MainGuideEvent {
    public int type;
    public String name;

    public MainGuideEvent(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
