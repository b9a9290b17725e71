package com.garrilix.common.event;

/** Which red rain action an ad or bind request comes from. */
public final class EventSource {
    public static final String RED_RAIN_CONTINUE = "red_rain_continue";
    public static final String RED_RAIN_BIND_WECHAT = "red_rain_bind_wechat";

    private EventSource() {
    }
}
