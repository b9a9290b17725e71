package unnamed;

import com.bytedance.sdk.dp.proguard.bt.u123c;
import com.bytedance.sdk.dp.proguard.bt.u17ae;
import com.bytedance.sdk.dp.proguard.bt.u1d1f;

import java.io.IOException;

/**
 * A {@link u123c} that remembers if an error has occurred and stops writing once such an error has
 * been seen. Errors are handled by overriding {@link #onError(IOException)}.
 */
class FaultTolerantSink extends u123c {
  private boolean failed;

  FaultTolerantSink(u17ae sink) {
    super(sink);
  }

  @Override public void ష(u1d1f source, long byteCount) throws IOException {
    if (failed) {
      // After a failure, the bytes go to source.ᝥ instead of the sink, and no exception is thrown.
      source.ᝥ(byteCount);
      return;
    }
    try {
      super.ష(source, byteCount);
    } catch (IOException e) {
      // The flag is set before onError runs, so later writes, flushes and closes do nothing even
      // if onError throws.
      failed = true;
      onError(e);
    }
  }

  @Override public void flush() throws IOException {
    if (failed) return;
    try {
      super.flush();
    } catch (IOException e) {
      failed = true;
      onError(e);
    }
  }

  @Override public void close() throws IOException {
    if (failed) return;
    try {
      super.close();
    } catch (IOException e) {
      failed = true;
      onError(e);
    }
  }

  protected void onError(IOException e) {
    throw null;
  }
}
