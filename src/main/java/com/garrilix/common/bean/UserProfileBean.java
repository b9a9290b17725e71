package com.garrilix.common.bean;

/** Profile of the quiz user. */
public class UserProfileBean {
}
