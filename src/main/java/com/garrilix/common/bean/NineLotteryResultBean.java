package com.garrilix.common.bean;

/** Result of a nine-grid lottery draw. */
public class NineLotteryResultBean {
}
