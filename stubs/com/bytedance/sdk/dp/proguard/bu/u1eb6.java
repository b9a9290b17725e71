// Stand-in for the content SDK's repackaged OkHttp ConnectionSpec type (proguard.bu.u1eb6), used only as a parameter type of the connection bridge.
package com.bytedance.sdk.dp.proguard.bu;

public final class u1eb6 {
    private u1eb6() {
    }
}
