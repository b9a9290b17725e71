package com.garrilix.common.bean.walk;

/** Tab config of the home page. */
public class TabConfigList {
}
