package com.garrilix.common.event;

/** Asks the home page to refresh after the reminder was added (the reminder's subsidy itself follows SignRemindHelper's CalendarRemindSubsidyEvent). */
public class SignRemindRefreshHomeEvent {
}
