package com.garrilix.common.event;

/** The red rain sign-in page closed; the red rain tab reloads its home. */
public class CloseRedEnvelopRainEvent {
}
