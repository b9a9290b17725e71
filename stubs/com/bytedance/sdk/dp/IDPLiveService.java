// Stand-in for the content SDK's IDPLiveService: the live-room service interface.
package com.bytedance.sdk.dp;

public interface IDPLiveService {
}
