package com.garrilix.common.bean;

/** Ad slot ids from the server; AdConfig stores the whole bean. */
public class AdIdConfigBean {
}
