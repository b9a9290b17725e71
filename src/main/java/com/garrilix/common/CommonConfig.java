package com.garrilix.common;

/**
 * Values the app config hands to parts that read them later.
 */
public class CommonConfig {

    /** The one-click phone login's business id, as the last config gave it. */
    public static String yiDunBusinessId = "";
}
