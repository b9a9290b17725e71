// Stand-in for the content SDK's refresh.RefreshListener: a refresh header follows the pull through these calls.
package com.bytedance.sdk.dp.host.core.view.refresh;

public interface RefreshListener {
    void onReset();

    /** Pulled moveHeight px of maxMoveHeight; topHeight is the header's height. */
    void onMove(float moveHeight, float maxMoveHeight, float topHeight);

    void onRefresh();

    void onFinish();
}
