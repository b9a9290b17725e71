// Stand-in for the content SDK's scrambled store accessors (utils.u100f): the SDK's named SPUtils stores.
package com.bytedance.sdk.dp.utils;

public final class u100f {
    private u100f() {
    }

    /** Settings cache store. */
    public static SPUtils ଘ() { return SPUtils.getInstance("dpsdk_settings"); }
    /** Token store. */
    public static SPUtils ሼ() { return SPUtils.getInstance("dpsdk_token"); }
    /** Feed preferences store. */
    public static SPUtils Ꮿ() { return SPUtils.getInstance("dpsdk_feed"); }
    /** Global settings store (plugin mode, block list). */
    public static SPUtils ᯁ() { return SPUtils.getInstance("dpsdk_global_settings"); }

    /** Clears the settings and feed stores. */
    public static void ᝥ() {
        ଘ().clear();
        Ꮿ().clear();
    }
}
