package com.garrilix.common.event;

/** What a gold animation on the home page is for. */
public enum GoldSource {
    HOME_ALL, NEWER_RED, NEWER_DOUBLE_RED
}
