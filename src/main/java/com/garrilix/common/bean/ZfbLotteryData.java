package com.garrilix.common.bean;

/** One prize cell of the Alipay nine-grid lottery. */
public class ZfbLotteryData extends LotteryData {
}
