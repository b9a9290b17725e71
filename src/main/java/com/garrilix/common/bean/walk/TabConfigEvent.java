package com.garrilix.common.bean.walk;

/** Posted when the tab config changed. */
public class TabConfigEvent {
}
