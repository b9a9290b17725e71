// Stand-in for the content SDK's repackaged OkHttp Okio Buffer (proguard.bt.u1d1f), over okio.Buffer.
package com.bytedance.sdk.dp.proguard.bt;

import java.io.IOException;

public final class u1d1f {
    public final okio.Buffer real = new okio.Buffer();

    /** readByteArray. */
    public byte[] r() { return real.readByteArray(); }

    /** skip. */
    public void ᝥ(long byteCount) throws IOException { real.skip(byteCount); }

    public long size() { return real.size(); }
}
