package com.garrilix.common.bean;

/** Red packets won in a red rain. */
public class RedFallPackageBean {
    public String red;

    public String getRed() { return red; }
    public void setRed(String red) { this.red = red; }
}
