package com.garrilix.common.bean.walk;

/** Red envelopes of the group chat. */
public class HongBaoBeanList {
}
