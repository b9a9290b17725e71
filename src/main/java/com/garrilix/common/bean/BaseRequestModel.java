package com.garrilix.common.bean;

/** Result of a request whose answer carries no data the callers read. */
public class BaseRequestModel {
}
