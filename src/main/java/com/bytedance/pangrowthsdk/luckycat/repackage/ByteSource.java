/*
 * Marks a byte source that can be read as a channel and closed.
 */
package com.bytedance.pangrowthsdk.luckycat.repackage;

import java.io.Closeable;
import java.nio.channels.ReadableByteChannel;

public interface ByteSource extends Closeable, ReadableByteChannel {}
