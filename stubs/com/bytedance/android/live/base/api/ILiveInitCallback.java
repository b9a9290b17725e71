// Stand-in for the live SDK's ILiveInitCallback (the live plugin is not available): told when the live SDK is up.
package com.bytedance.android.live.base.api;

public interface ILiveInitCallback {
    void onLiveInitFinish();
}
