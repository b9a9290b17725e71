/*
 * Base page holder for draw-feed pages that gives every lifecycle, visibility, progress,
 * comment-count and ad-action hook an empty body. Subclasses such as DrawAdHolder override only
 * the hooks they need, and the rest do nothing.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.app.Activity;

import com.bytedance.sdk.dp.host.core.view.DrawPagerBase;

import unnamed.AdItem;

abstract class BaseDrawHolder<DT> extends DrawPagerBase.PageHolder<DT> {

    public void onCreate() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onDestroy() {

    }

    public void onStop() {

    }

    public void onAdAction(Activity activity, AdItem.ActionCallback actionCallback) {

    }

    public void onVisibilityChanged(boolean visible) {

    }

    public void onUserVisibleChanged(boolean userVisibleHint) {

    }

    public void onRelease() {

    }

    public void onProgress(long currentTime, int duration) {

    }

    public void onCommentCountChanged(long groupId, int commentCount) {

    }
}
