package com.garrilix.common.bean.walk;

/** Moves the main guide on after a step. */
public class MainGuideEvent {
    public int step;
    public String from;

    public MainGuideEvent(int step, String from) {
        this.step = step;
        this.from = from;
    }

    public int getStep() { return step; }
    public void setStep(int step) { this.step = step; }

    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
}
