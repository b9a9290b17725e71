// Stand-in for the content SDK's repackaged OkHttp Address type (proguard.bu.uca6), used only as a parameter type of the connection bridge.
package com.bytedance.sdk.dp.proguard.bu;

public final class uca6 {
    private uca6() {
    }
}
