package com.garrilix.common.bean.walk;

/** Withdraw result of the red envelope group. */
public class EnvelopeWithdrawResultBean {
}
