/*
 * Adapts an ITaskTabFragment to the IPangrowthTaskTabFragment interface by forwarding each call to
 * it. Every call is first logged with whether the wrapped fragment is present. When that fragment
 * is null, the calls do nothing and getFragment returns null.
 */
package com.bytedance.pangrowthsdk.luckycat.repackage;

import androidx.fragment.app.Fragment;

import com.bytedance.pangrowthsdk.luckycat.api.IPangrowthTaskTabFragment;
import com.bytedance.ug.sdk.luckycat.api.callback.ITaskTabCallback;
import com.bytedance.ug.sdk.luckycat.api.view.ITaskTabFragment;

public class TaskTabFragmentWrapper implements IPangrowthTaskTabFragment {

  /**
   * May be null; every method checks it before delegating.
   */
  private ITaskTabFragment fragment;

  public TaskTabFragmentWrapper(ITaskTabFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Fragment getFragment() {
    Logger.d("PangrowthTabFragment", "getFragment() " + (fragment != null));
    if (fragment != null) {
      return fragment.getFragment();
    } else {
      return null;
    }
  }

  @Override
  public void onTabInvisible() {
    Logger.d("PangrowthTabFragment", "onTabInvisible() " + (fragment != null));
    if (fragment != null) {
      fragment.onTabInvisible();
    }
  }

  @Override
  public void onTabRefresh() {
    Logger.d("PangrowthTabFragment", "onTabRefresh() " + (fragment != null));
    if (fragment != null) {
      fragment.onTabRefresh();
    }
  }

  @Override
  public void onTabVisible() {
    Logger.d("PangrowthTabFragment", "onTabVisible() " + (fragment != null));
    if (fragment != null) {
      fragment.onTabVisible();
    }
  }

  @Override
  public void setTaskTabCallback(ITaskTabCallback iTaskTabCallback) {
    // Also logs whether the callback is non-null; a null callback is still passed on to the
    // wrapped fragment.
    Logger.d("PangrowthTabFragment",
        "setTaskTabCallback() " + (fragment != null) + " " + (iTaskTabCallback != null));
    if (fragment != null) {
      fragment.setTaskTabCallback(iTaskTabCallback);
    }
  }
}
