/*
 * Declares the typed holder for the answer home screen layout, R.layout.frament_answer_home. Its
 * public final fields give direct access to the layout's views, Lottie animations and included
 * layouts. A click handler and two ApiResult values are the data fed into it. The constructor
 * receives the views already looked up, in a fixed order, and assigns them to the fields. All
 * inflate and bind overloads resolve through the ViewDataBinding helpers with that layout id. The
 * setters are abstract, so a subclass decides how each new value is flagged and bound, and the
 * getters return whatever value was last stored.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.ApiResult;
import com.garrilix.common.widget.PullRefreshLayout;

/**
 * View binding for R.layout.frament_answer_home. It holds three bindable variables and three
 * nested bindings: layoutDefaultPage, includeHomeTopBar and includePassProgressBar.
 */
public abstract class FramentAnswerHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flStatusBar;

  /**
   * This is a ConstraintLayout Group, so visibility set on it applies to every view it references.
   */
  @NonNull
  public final Group gpNoWithdraw;

  @NonNull
  public final LayoutDefaultPageBinding layoutDefaultPage;

  /**
   * These are bindings of included layouts rather than views, and their own views are reached
   * through their fields.
   */
  @NonNull
  public final ViewHomeTopBarBinding includeHomeTopBar;

  @NonNull
  public final ViewBottomProgressBarBinding includePassProgressBar;

  @NonNull
  public final AppCompatImageView ivOne;

  @NonNull
  public final AppCompatImageView ivTwo;

  @NonNull
  public final AppCompatImageView ivThree;

  @NonNull
  public final LottieAnimationView lavTask;

  @NonNull
  public final LottieAnimationView lavTaskLookup;

  @NonNull
  public final LottieAnimationView lavTaskTakeAward;

  @NonNull
  public final LottieAnimationView lavUnWithdraw;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final AppCompatImageView ivFour;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView tvNoticeInfo;

  @NonNull
  public final AppCompatTextView tvThousandsYuanTip;

  @NonNull
  public final AppCompatTextView tvNoWithdrawTime;

  @NonNull
  public final ViewFlipper vfRollingInfo;

  /**
   * These protected fields are written by subclass setters and read back by the getters below.
   * Each is null until a value is set.
   */
  @Bindable
  protected AnswerHomeFragment.ClickHandler clickHandler;

  /**
   * Typed as ApiResult here, unlike the DefaultPageState used for pageState in the wallet binding.
   */
  @Bindable
  protected ApiResult pageState;

  @Bindable
  protected ApiResult walletState;

  /**
   * _localFieldCount goes straight to the base class as the number of observed fields the subclass
   * tracks. The views follow in a fixed positional order that the subclass must match when it
   * calls this.
   */
  protected FramentAnswerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flStatusBar, Group gpNoWithdraw, LayoutDefaultPageBinding layoutDefaultPage,
      ViewHomeTopBarBinding includeHomeTopBar, ViewBottomProgressBarBinding includePassProgressBar,
      AppCompatImageView ivOne, AppCompatImageView ivTwoGuide, AppCompatImageView ivTwo,
      AppCompatImageView ivFourGuide, AppCompatImageView ivThree,
      AppCompatImageView ivThreeGuide, LottieAnimationView lavTask,
      LottieAnimationView lavTaskLookup, LottieAnimationView lavTaskTakeAward,
      LottieAnimationView lavUnWithdraw, PullRefreshLayout pullRefreshLayout,
      AppCompatImageView ivFour, NestedScrollView nestedScrollView, AppCompatTextView tvNoticeInfo,
      AppCompatTextView tvThousandsYuanTip, AppCompatTextView tvNoWithdrawTime, View viewOneGuide, View viewTwoGuide,
      View viewThreeGuide, ViewFlipper vfRollingInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.gpNoWithdraw = gpNoWithdraw;
    this.layoutDefaultPage = layoutDefaultPage;
    this.includeHomeTopBar = includeHomeTopBar;
    this.includePassProgressBar = includePassProgressBar;
    this.ivOne = ivOne;
    this.ivTwo = ivTwo;
    this.ivThree = ivThree;
    this.lavTask = lavTask;
    this.lavTaskLookup = lavTaskLookup;
    this.lavTaskTakeAward = lavTaskTakeAward;
    this.lavUnWithdraw = lavUnWithdraw;
    this.pullRefreshLayout = pullRefreshLayout;
    this.ivFour = ivFour;
    this.nestedScrollView = nestedScrollView;
    this.tvNoticeInfo = tvNoticeInfo;
    this.tvThousandsYuanTip = tvThousandsYuanTip;
    this.tvNoWithdrawTime = tvNoWithdrawTime;
    this.vfRollingInfo = vfRollingInfo;
  }

  /**
   * Declared abstract so that a subclass supplies how a new handler is stored and bound.
   */
  public abstract void setClickHandler(@Nullable AnswerHomeFragment.ClickHandler clickHandler);

  public abstract void setPageState(@Nullable ApiResult pageState);

  public abstract void setWalletState(@Nullable ApiResult walletState);

  /**
   * Returns the last handler stored, or null before any setClickHandler call.
   */
  @Nullable
  public AnswerHomeFragment.ClickHandler getClickHandler() {
    return clickHandler;
  }

  @Nullable
  public ApiResult getPageState() {
    return pageState;
  }

  @Nullable
  public ApiResult getWalletState() {
    return walletState;
  }

  /**
   * Inflates under root, attaching only when attachToRoot is true, with the default binding
   * component.
   */
  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads take an explicit component, and every inflate path ends here or in
    // the next method with the same layout id.
    return ViewDataBinding.<FramentAnswerHomeBinding>inflateInternal(inflater, R.layout.frament_answer_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FramentAnswerHomeBinding>inflateInternal(inflater, R.layout.frament_answer_home, null, false, component);
  }

  public static FramentAnswerHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FramentAnswerHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from frament_answer_home. The cast assumes the view
    // came from that layout.
    return (FramentAnswerHomeBinding)bind(component, view, R.layout.frament_answer_home);
  }
}
