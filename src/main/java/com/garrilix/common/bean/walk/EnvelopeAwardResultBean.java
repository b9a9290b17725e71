package com.garrilix.common.bean.walk;

/** Result of opening a chat red envelope. */
public class EnvelopeAwardResultBean {
}
