package com.garrilix.common.event;

/** Asks the home page to refresh the calendar reminder. */
public class CalendarRemindSubsidyEvent {
}
