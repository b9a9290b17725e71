package com.garrilix.common.bean.walk;

/** Posted after a withdraw succeeded. */
public class withDrawSuccessEvent {
}
