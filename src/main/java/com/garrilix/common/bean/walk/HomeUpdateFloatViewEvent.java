package com.garrilix.common.bean.walk;

/** Asks the home page to refresh its floating view. */
public class HomeUpdateFloatViewEvent {
}
