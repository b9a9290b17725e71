// Stand-in for the content SDK's repackaged OkHttp internal RealConnection type (proguard.bx.u1d1f), used only as a parameter type of the connection bridge.
package com.bytedance.sdk.dp.proguard.bx;

public final class u1d1f {
    private u1d1f() {
    }
}
