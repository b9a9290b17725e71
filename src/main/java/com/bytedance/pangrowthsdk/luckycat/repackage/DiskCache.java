package com.bytedance.pangrowthsdk.luckycat.repackage;

import java.io.Closeable;
import java.io.File;
import java.io.Flushable;
import java.io.IOException;

import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.io.FileSystem;

public final class DiskCache implements Closeable, Flushable {
    final DiskLruCache cache;

    /**
     * Uses the system file system; the package-private constructor lets a different
     * FileSystem be supplied.
     */
    public DiskCache(File file, long maxSize) {
        this(file, maxSize, FileSystem.SYSTEM);
    }

    @Override
    public void close() throws IOException {
        // close and flush go straight to the DiskLruCache.
        this.cache.close();
    }

    @Override
    public void flush() throws IOException {
        this.cache.flush();
    }

    DiskCache(File file, long maxSize, FileSystem fileSystem) {
        this.cache = new DiskLruCache(fileSystem, file, 201105, 2, maxSize, TaskRunner.INSTANCE);
    }
}
