package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.BR;

public class FramentAnswerHomeBindingImpl extends FramentAnswerHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(26);
    sIncludes.setIncludes(0,
        new String[] {"layout_default_page", "view_home_top_bar", "view_bottom_progress_bar"},
        new int[] {1, 2, 3},
        new int[] {com.garrilix.common.R.layout.layout_default_page, com.garrilix.answer.R.layout.view_home_top_bar, com.garrilix.answer.R.layout.view_bottom_progress_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_status_bar, 4);
    sViewsWithIds.put(R.id.gp_no_withdraw, 5);
    sViewsWithIds.put(R.id.iv_one, 6);
    sViewsWithIds.put(R.id.iv_two_guide, 7);
    sViewsWithIds.put(R.id.iv_two, 8);
    sViewsWithIds.put(R.id.iv_four_guide, 9);
    sViewsWithIds.put(R.id.iv_three, 10);
    sViewsWithIds.put(R.id.iv_three_guide, 11);
    sViewsWithIds.put(R.id.lav_task, 12);
    sViewsWithIds.put(R.id.lav_task_lookup, 13);
    sViewsWithIds.put(R.id.lav_task_take_award, 14);
    sViewsWithIds.put(R.id.lav_un_withdraw, 15);
    sViewsWithIds.put(R.id.pull_refresh_layout, 16);
    sViewsWithIds.put(R.id.iv_four, 17);
    sViewsWithIds.put(R.id.nested_scroll_view, 18);
    sViewsWithIds.put(R.id.tv_notice_info, 19);
    sViewsWithIds.put(R.id.tv_thousands_yuan_tip, 20);
    sViewsWithIds.put(R.id.tv_no_withdraw_time, 21);
    sViewsWithIds.put(R.id.view_one_guide, 22);
    sViewsWithIds.put(R.id.view_two_guide, 23);
    sViewsWithIds.put(R.id.view_three_guide, 24);
    sViewsWithIds.put(R.id.vf_rolling_info, 25);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // flags: 0x1L layoutDefaultPage, 0x2L includeHomeTopBar, 0x4L includePassProgressBar, 0x8L clickHandler, 0x10L pageState, 0x20L walletState, 0x40L: rebind all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FramentAnswerHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private FramentAnswerHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.constraintlayout.widget.Group) bindings[5]
        , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[1]
        , (com.garrilix.answer.databinding.ViewHomeTopBarBinding) bindings[2]
        , (com.garrilix.answer.databinding.ViewBottomProgressBarBinding) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (com.airbnb.lottie.LottieAnimationView) bindings[12]
        , (com.airbnb.lottie.LottieAnimationView) bindings[13]
        , (com.airbnb.lottie.LottieAnimationView) bindings[14]
        , (com.airbnb.lottie.LottieAnimationView) bindings[15]
        , (com.garrilix.common.widget.PullRefreshLayout) bindings[16]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
        , (androidx.core.widget.NestedScrollView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (android.view.View) bindings[22]
        , (android.view.View) bindings[23]
        , (android.view.View) bindings[24]
        , (android.widget.ViewFlipper) bindings[25]
        );
    setContainedBinding(this.layoutDefaultPage);
    setContainedBinding(this.includeHomeTopBar);
    setContainedBinding(this.includePassProgressBar);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x40L;
    }
    layoutDefaultPage.invalidateAll();
    includeHomeTopBar.invalidateAll();
    includePassProgressBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (layoutDefaultPage.hasPendingBindings()) {
      return true;
    }
    if (includeHomeTopBar.hasPendingBindings()) {
      return true;
    }
    if (includePassProgressBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.clickHandler == variableId) {
      setClickHandler((com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.ClickHandler) variable);
    }
    else if (BR.pageState == variableId) {
      setPageState((com.garrilix.common.network.ApiResult) variable);
    }
    else if (BR.walletState == variableId) {
      setWalletState((com.garrilix.common.network.ApiResult) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.ClickHandler clickHandler) {
    this.clickHandler = clickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  public void setPageState(@Nullable com.garrilix.common.network.ApiResult pageState) {
    this.pageState = pageState;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.pageState);
    super.requestRebind();
  }

  @Override
  public void setWalletState(@Nullable com.garrilix.common.network.ApiResult walletState) {
    this.walletState = walletState;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.walletState);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    includeHomeTopBar.setLifecycleOwner(lifecycleOwner);
    includePassProgressBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        if (fieldId == BR._all) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1:
        if (fieldId == BR._all) {
          synchronized(this) {
            mDirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
      case 2:
        if (fieldId == BR._all) {
          synchronized(this) {
            mDirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.ClickHandler clickHandler = this.clickHandler;
    com.garrilix.common.network.ApiResult pageState = this.pageState;
    com.garrilix.common.network.ApiResult walletState = this.walletState;
    if ((dirtyFlags & 0x50L) != 0) {
      this.layoutDefaultPage.setRefreshState(pageState);
      this.layoutDefaultPage.setErrorMessage(pageState == null ? null : pageState.getMessage());
    }
    if ((dirtyFlags & 0x60L) != 0) {
      this.layoutDefaultPage.setWalletState(walletState);
    }
    executeBindingsOn(layoutDefaultPage);
    executeBindingsOn(includeHomeTopBar);
    executeBindingsOn(includePassProgressBar);
  }

}
