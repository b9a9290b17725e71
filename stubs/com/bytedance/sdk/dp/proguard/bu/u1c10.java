// Stand-in for the content SDK's repackaged OkHttp Route type (proguard.bu.u1c10), used only as a parameter type of the connection bridge.
package com.bytedance.sdk.dp.proguard.bu;

public final class u1c10 {
    private u1c10() {
    }
}
