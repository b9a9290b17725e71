/*
 * Binds the enter-account dialog layout, which shows an amount and a striped progress bar, and
 * declares no bindable variables. The static inflate and bind methods load or attach
 * R.layout.dialog_enter_account through ViewDataBinding. Callers reach the progress bar and the
 * money text through the two public fields and update them directly.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.common.widget.bar.StripeProgressBar;
import com.garrilix.walk.R;

public abstract class DialogEnterAccountBinding extends ViewDataBinding {
  @NonNull
  public final StripeProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvMoney;

  /**
   * Also receives the two background images and the Lottie view in layout order, but stores only
   * progressBar and tvMoney.
   */
  protected DialogEnterAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBgRed, AppCompatImageView ivBgTop, LottieAnimationView lavLight,
      StripeProgressBar progressBar, AppCompatTextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvMoney = tvMoney;
  }

  @NonNull
  public static DialogEnterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; attachToRoot decides whether the inflated root
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEnterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEnterAccountBinding>inflateInternal(inflater, R.layout.dialog_enter_account, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEnterAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement of the view to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEnterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEnterAccountBinding>inflateInternal(inflater, R.layout.dialog_enter_account, null, false, component);
  }

  public static DialogEnterAccountBinding bind(@NonNull View view) {
    // Builds a binding around a view already inflated from dialog_enter_account.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEnterAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEnterAccountBinding)bind(component, view, R.layout.dialog_enter_account);
  }
}
