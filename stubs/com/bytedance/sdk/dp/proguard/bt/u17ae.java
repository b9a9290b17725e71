// Stand-in for the content SDK's repackaged OkHttp Okio Sink (proguard.bt.u17ae).
package com.bytedance.sdk.dp.proguard.bt;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface u17ae extends Closeable, Flushable {
    /** write(source, byteCount). */
    void ష(u1d1f source, long byteCount) throws IOException;
}
