package com.garrilix.common.bean.walk;

/** One chat message of the red envelope group. */
public class EnvelopeGetOneMessageBean {
}
