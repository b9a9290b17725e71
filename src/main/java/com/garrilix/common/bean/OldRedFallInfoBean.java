package com.garrilix.common.bean;

/** Red rain result of the old flow. */
public class OldRedFallInfoBean {
}
