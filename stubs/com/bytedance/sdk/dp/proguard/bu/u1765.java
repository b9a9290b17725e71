// Stand-in for the content SDK's repackaged OkHttp ConnectionPool type (proguard.bu.u1765), used only as a parameter type of the connection bridge.
package com.bytedance.sdk.dp.proguard.bu;

public final class u1765 {
    private u1765() {
    }
}
