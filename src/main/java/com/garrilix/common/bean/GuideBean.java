package com.garrilix.common.bean;

/** Guide state of the user. */
public class GuideBean {
    public int is_guide;

    public int getIs_guide() { return is_guide; }
    public void setIs_guide(int is_guide) { this.is_guide = is_guide; }
}
