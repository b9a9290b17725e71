// Stand-in for the content SDK's repackaged OkHttp Okio ForwardingSink (proguard.bt.u123c): passes writes to a delegate sink.
package com.bytedance.sdk.dp.proguard.bt;

import java.io.IOException;

public class u123c implements u17ae {
    private final u17ae delegate;

    public u123c(u17ae delegate) {
        this.delegate = delegate;
    }

    @Override
    public void ష(u1d1f source, long byteCount) throws IOException { delegate.ష(source, byteCount); }

    @Override
    public void flush() throws IOException { delegate.flush(); }

    @Override
    public void close() throws IOException { delegate.close(); }
}
