package com.garrilix.common.bean.walk;

/** Asks the views to refresh the user's gold. */
public class GoldUpdateEvent {
}
