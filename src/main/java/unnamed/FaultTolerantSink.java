package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/**
 * A {@link ForwardingSink} that remembers if an error has occurred and stops writing once such an error has
 * been seen. Errors are handled by overriding {@link #onError(IOException)}.
 */
class FaultTolerantSink extends ForwardingSink {
  private boolean failed;

  FaultTolerantSink(Sink sink) {
    super(sink);
  }

  @Override public void write(Buffer source, long byteCount) throws IOException {
    if (failed) {
      // After a failure, the bytes go to source.skip instead of the sink, and no exception is thrown.
      source.skip(byteCount);
      return;
    }
    try {
      super.write(source, byteCount);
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
