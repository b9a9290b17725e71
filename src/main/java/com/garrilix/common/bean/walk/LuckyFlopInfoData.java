package com.garrilix.common.bean.walk;

/** Lucky flop page data. */
public class LuckyFlopInfoData {
}
