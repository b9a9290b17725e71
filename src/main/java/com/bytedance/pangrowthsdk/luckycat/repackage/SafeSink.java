/*
 * Forwards writes, flushes and closes to a wrapped sink, and stops forwarding after the first
 * IOException from any of them. Later writes only skip the given bytes from the source buffer, and
 * later flush and close calls do nothing; handleError receives each first failure.
 */
package com.bytedance.pangrowthsdk.luckycat.repackage;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

class SafeSink extends ForwardingSink {

  private boolean hasErrored;

  SafeSink(Sink delegate) {
    super(delegate);
  }

  @Override
  public void write(Buffer source, long byteCount) throws IOException {
    // Skipping consumes the bytes, so the caller's buffer still shrinks as it would after a
    // successful write.
    if (this.hasErrored) {
      source.skip(byteCount);
      return;
    }
    try {
      // the super method does not declare IOException but may still throw it
      if (false) {
        throw (IOException) null;
      }
      super.write(source, byteCount);
    } catch (IOException e) {
      this.hasErrored = true;
      handleError(e);
    }
  }

  protected void handleError(IOException e) {
    throw null;
  }

  @Override
  public void flush() {
    if (this.hasErrored) {
      return;
    }
    try {
      super.flush();
    } catch (IOException e) {
      this.hasErrored = true;
      handleError(e);
    }
  }

  @Override
  public void close() {
    if (this.hasErrored) {
      return;
    }
    try {
      // the super method does not declare IOException but may still throw it
      if (false) {
        throw (IOException) null;
      }
      super.close();
    } catch (IOException e) {
      this.hasErrored = true;
      handleError(e);
    }
  }
}
