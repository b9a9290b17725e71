package com.garrilix.common.bean.walk;

/** Posted when a red packet reward video ends. */
public class RedPackRewardEvent {
}
