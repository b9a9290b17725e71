package com.garrilix.common.event;

/** Asks the red rain pages to close. */
public class CloseRedEnvelopRainEvent {
}
