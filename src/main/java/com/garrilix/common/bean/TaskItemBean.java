package com.garrilix.common.bean;

/** Task of the red home page. */
public class TaskItemBean {
}
