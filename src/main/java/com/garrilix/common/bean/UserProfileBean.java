package com.garrilix.common.bean;

/** Profile of the quiz user. */
public class UserProfileBean {
    public int close_red_num;

    public int getClose_red_num() { return close_red_num; }
    public void setClose_red_num(int close_red_num) { this.close_red_num = close_red_num; }
}
