package com.bytedance.pangrowthsdk.luckycat.repackage;

import java.io.Closeable;
import java.io.File;
import java.io.Flushable;
import java.io.IOException;

public final class DiskCache implements Closeable, Flushable {
    final LruDiskStore cache;

    /**
     * Uses the system file system; the package-private constructor lets a different
     * CacheFileSystem be supplied.
     */
    public DiskCache(File file, long maxSize) {
        this(file, maxSize, CacheFileSystem.SYSTEM);
    }

    @Override
    public void close() {
        // close and flush go straight to the LruDiskStore.
        this.cache.close();
    }

    @Override
    public void flush() throws IOException {
        this.cache.flush();
    }

    DiskCache(File file, long maxSize, CacheFileSystem fileSystem) {
        this.cache = LruDiskStore.create(fileSystem, file, 201105, 2, maxSize);
    }
}
