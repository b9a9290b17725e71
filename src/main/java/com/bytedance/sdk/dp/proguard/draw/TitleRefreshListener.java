/*
 * Fades and shifts the draw title bar and its refresh title as the pull-to-refresh header moves,
 * and marks the title bar as refreshing when a refresh starts. setViews must run before any
 * callback, since those callbacks use both views.
 */
package com.bytedance.sdk.dp.proguard.draw;

import com.bytedance.sdk.dp.host.core.view.DPDrawTitleBar;
import com.bytedance.sdk.dp.host.core.view.DPDrawTitleRefresh;
import com.bytedance.sdk.dp.host.core.view.refresh.RefreshListener;

public class TitleRefreshListener implements RefreshListener {
    private DPDrawTitleBar mTitleBar;
    private DPDrawTitleRefresh mTitleRefresh;

    @Override
    public void onReset() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onRefresh() {
        mTitleBar.setRefreshing(true);
    }

    /**
     * Example with maxMoveHeight 200: moveHeight 50 gives progress 0.25, so the title bar moves
     * down 25 at alpha 0.5; moveHeight 150 gives progress 0.75, so the title bar moves down 75 and
     * is hidden while the refresh title is at alpha 0.5.
     */
    @Override
    public void onMove(float moveHeight, float maxMoveHeight, float topHeight) {
        float progress = Math.min(Math.max(moveHeight / maxMoveHeight, 0f), 1f);
        float actualHeight = Math.min(moveHeight, maxMoveHeight);
        mTitleBar.setTranslationY(actualHeight / 2f);
        mTitleRefresh.setTranslationY(actualHeight);

        if (progress <= 0.5f) {
            // 拖动到 50% 时，标题从 100% 透明到 0%
            float t = Math.min(progress / 0.5f, 1f);
            mTitleBar.setAlpha(Math.max(1f - t, 0f));
            mTitleRefresh.setAlpha(0f);
        } else {
            // 拖动超过 50%，刷新标题透明度从 0% 到 100%
            float t = Math.max(progress / 0.5f - 1f, 0f);
            mTitleBar.setAlpha(0f);
            mTitleRefresh.setAlpha(t);
        }
        mTitleRefresh.setProgress(progress);
    }

    public void setViews(DPDrawTitleBar titleBar, DPDrawTitleRefresh titleRefresh) {
        mTitleBar = titleBar;
        mTitleRefresh = titleRefresh;

        // 初始状态，标题不透明，刷新标题透明
        mTitleBar.setAlpha(1f);
        mTitleRefresh.setAlpha(0f);
    }
}
