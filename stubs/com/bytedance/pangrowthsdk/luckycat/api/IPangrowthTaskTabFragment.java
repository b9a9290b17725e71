// Stands in for Pangrowth's task-tab fragment interface (com.bytedance.pangrowthsdk.luckycat.api).
package com.bytedance.pangrowthsdk.luckycat.api;

import androidx.fragment.app.Fragment;

import com.bytedance.ug.sdk.luckycat.api.callback.ITaskTabCallback;

public interface IPangrowthTaskTabFragment {
    Fragment getFragment();

    void onTabInvisible();

    void onTabRefresh();

    void onTabVisible();

    void setTaskTabCallback(ITaskTabCallback callback);
}
