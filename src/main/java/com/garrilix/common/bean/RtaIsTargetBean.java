package com.garrilix.common.bean;

/** Whether the user is an RTA target. */
public class RtaIsTargetBean {
    public boolean is_rta_target;

    public boolean isIs_rta_target() { return is_rta_target; }
    public void setIs_rta_target(boolean is_rta_target) { this.is_rta_target = is_rta_target; }
}
