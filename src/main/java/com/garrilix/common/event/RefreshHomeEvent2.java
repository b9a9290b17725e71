package com.garrilix.common.event;

/** Asks the home page to refresh. */
public class RefreshHomeEvent2 {
}
