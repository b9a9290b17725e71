// Stand-in for the content SDK's repackaged OkHttp internal StreamAllocation type (proguard.bx.u123c), used only as a parameter type of the connection bridge.
package com.bytedance.sdk.dp.proguard.bx;

public final class u123c {
    private u123c() {
    }
}
