package com.garrilix.common.event;

/** Asks the home page to start the RTA withdraw. */
public class RtaEvent {
}
