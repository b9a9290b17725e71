package com.garrilix.common.event;

/** Posted after the exit red packet video. */
public class ExitRedPackEvent {
}
