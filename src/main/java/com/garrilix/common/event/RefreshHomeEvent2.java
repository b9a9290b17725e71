package com.garrilix.common.event;

/** Asks the home page to refresh after the reminder was added: the home claims the calendar reminder subsidy. */
public class RefreshHomeEvent2 extends CalendarRemindSubsidyEvent {
}
