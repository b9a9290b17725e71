/*
 * Declares the typed view holder for the wallet screen layout, R.layout.fragment_user_wallet. Its
 * public final fields expose the layout's views, and two bindable variables, pageState and
 * walletState, carry data into it. Every static inflate and bind overload ends in the
 * ViewDataBinding helpers with that one layout id, so callers get a FragmentUserWalletBinding
 * whose fields the constructor has already filled. The setters are abstract:
 * FragmentUserWalletBindingImpl stores each value, marks it dirty and schedules a rebind that
 * passes it on to the included default-page layout.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.ApiResult;
import com.garrilix.common.network.DefaultPageState;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.StrokeTextView;

public abstract class FragmentUserWalletBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flStatusBar;

  /**
   * This is the binding of the included default-page layout, not a plain view. Its own variables
   * are set from this binding's pageState and walletState when bindings run.
   */
  @NonNull
  public final LayoutDefaultPageBinding layoutDefaultPage;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final NestedScrollView nslWithdrawTask;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final StrokeTextView tvBtnWithdraw;

  @NonNull
  public final AppCompatTextView tvChallengeWithdrawTitle;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvWithdrawAbleNum;

  @NonNull
  public final AppCompatTextView tvWithdrawDetail;

  /**
   * Written by setPageState in the subclass, which also flags the change. It holds null until a
   * state is set.
   */
  @Bindable
  protected DefaultPageState pageState;

  @Bindable
  protected ApiResult walletState;

  /**
   * Called with views already looked up from the inflated tree, in a fixed positional order that
   * the subclass must match. _localFieldCount goes straight to the base class as the number of
   * observed fields it tracks.
   */
  protected FragmentUserWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomWithdraw, ConstraintLayout clTitleBar, FrameLayout flStatusBar,
      LayoutDefaultPageBinding layoutDefaultPage, AppCompatImageView ivBack,
      NestedScrollView nslWithdrawTask, PullRefreshLayout pullRefreshLayout, RecyclerView rvTask,
      StrokeTextView tvBtnWithdraw, AppCompatTextView tvChallengeWithdrawTitle,
      AppCompatTextView tvDescription, AppCompatTextView tvNoData, AppCompatTextView tvTitle,
      AppCompatTextView tvWithdrawAbleNum, AppCompatTextView tvWithdrawAbleTitle,
      AppCompatTextView tvWithdrawDetail, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.layoutDefaultPage = layoutDefaultPage;
    this.ivBack = ivBack;
    this.nslWithdrawTask = nslWithdrawTask;
    this.pullRefreshLayout = pullRefreshLayout;
    this.rvTask = rvTask;
    this.tvBtnWithdraw = tvBtnWithdraw;
    this.tvChallengeWithdrawTitle = tvChallengeWithdrawTitle;
    this.tvDescription = tvDescription;
    this.tvNoData = tvNoData;
    this.tvWithdrawAbleNum = tvWithdrawAbleNum;
    this.tvWithdrawDetail = tvWithdrawDetail;
  }

  public abstract void setPageState(@Nullable DefaultPageState pageState);

  public abstract void setWalletState(@Nullable ApiResult walletState);

  /**
   * This is the usual entry point. It inflates under root, attaching only when attachToRoot is
   * true, and uses the default binding component.
   */
  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the layout parameters of the XML root are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads take an explicit component, and every inflate path ends here or in
    // the next method with the same layout id.
    return ViewDataBinding.<FragmentUserWalletBinding>inflateInternal(inflater, R.layout.fragment_user_wallet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserWalletBinding>inflateInternal(inflater, R.layout.fragment_user_wallet, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_user_wallet. The cast on the result
   * assumes the view came from that layout.
   */
  public static FragmentUserWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserWalletBinding)bind(component, view, R.layout.fragment_user_wallet);
  }
}
