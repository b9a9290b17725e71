package com.garrilix.common.bean.walk;

/** Withdraw info of the red envelope group. */
public class EnvelopeWithdrawInfoBean {
}
