// Stand-in for the content SDK's ILiveListener: told whether the live plugin came up.
package com.bytedance.sdk.dp;

public interface ILiveListener {
    void onLiveInitResult(boolean success);
}
