package com.garrilix.common.bean;

/** Red rain sign-in data. */
public class RedSignInfoBean {
}
