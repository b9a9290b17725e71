package com.garrilix.common.bean.walk;

/** Home list item: WiFi tools. */
public class HomeWifi {
}
