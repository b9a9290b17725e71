// Stand-in for the content SDK's repackaged OkHttp Interceptor (proguard.bu.u1f12).
package com.bytedance.sdk.dp.proguard.bu;

import java.io.IOException;

public interface u1f12 {
    /** intercept. */
    u1d1f ದ(uca6 chain) throws IOException;

    /** Interceptor.Chain. */
    interface uca6 {
        /** request. */
        u1118 a();

        /** proceed. */
        u1d1f ದ(u1118 request) throws IOException;
    }
}
