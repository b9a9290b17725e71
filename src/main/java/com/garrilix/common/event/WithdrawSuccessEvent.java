package com.garrilix.common.event;

/** Posted after a red rain withdraw succeeded. */
public class WithdrawSuccessEvent {
}
