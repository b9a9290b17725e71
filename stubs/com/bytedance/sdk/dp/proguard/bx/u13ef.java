// Stand-in for the content SDK's repackaged OkHttp internal RouteDatabase type (proguard.bx.u13ef), used only as a parameter type of the connection bridge.
package com.bytedance.sdk.dp.proguard.bx;

public final class u13ef {
    private u13ef() {
    }
}
