package com.garrilix.common.bean.walk;

/** Asks the home page to show the countdown dialog. */
public class ShowCountDownDialogEvent {
}
