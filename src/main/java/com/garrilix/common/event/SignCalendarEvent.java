package com.garrilix.common.event;

/** Result of adding the sign-in reminder to the calendar. */
public class SignCalendarEvent {
    public boolean success;
    public boolean added;
    public boolean addToCalendar;
    public int type;

    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }

    public boolean isAdded() { return added; }
    public void setAdded(boolean added) { this.added = added; }

    public boolean isAddToCalendar() { return addToCalendar; }
    public void setAddToCalendar(boolean addToCalendar) { this.addToCalendar = addToCalendar; }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
