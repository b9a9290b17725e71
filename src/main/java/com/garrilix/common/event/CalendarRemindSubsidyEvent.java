package com.garrilix.common.event;

/** A sign-in reminder was added to the calendar: the home claims its subsidy (Sign/subsidy). */
public class CalendarRemindSubsidyEvent {
}
