// Stand-in for the content SDK's repackaged OkHttp Callback (proguard.bu.uc37).
package com.bytedance.sdk.dp.proguard.bu;

import java.io.IOException;

public interface uc37 {
    /** onFailure. */
    void ₰(ub18 call, IOException e);

    /** onResponse. */
    void ದ(ub18 call, u1d1f response) throws IOException;
}
