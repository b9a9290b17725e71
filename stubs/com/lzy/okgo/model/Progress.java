// Stand-in for OkGo's transfer progress (com.lzy.okgo.model.Progress, not served).
package com.lzy.okgo.model;

/** Bytes moved so far of a transfer. */
public class Progress {
    public long currentSize;
    public long totalSize;
}
