package com.garrilix.common.bean.cddn;

/** Ad type of the red envelope group. */
public class EnvelopeGetAdTypeBean {
}
