// Stand-in for the content SDK's IDPLuckListener: video progress callbacks for the host's reward logic; all optional.
package com.bytedance.sdk.dp;

import java.util.Map;

public interface IDPLuckListener {
    default void onDPVideoPlay(Map<String, Object> map) {}
    default void onDPVideoPause(Map<String, Object> map) {}
    default void onDPVideoContinue(Map<String, Object> map) {}
    default void onDPVideoCompletion(Map<String, Object> map) {}
    default void onDPVideoOver(Map<String, Object> map) {}
}
