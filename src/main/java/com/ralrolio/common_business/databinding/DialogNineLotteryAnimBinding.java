/*
 * Binds the dialog_nine_lottery_anim layout, which exposes a single animation view and declares no
 * bindable variables. Callers inflate it or bind an existing root, then drive playback directly
 * through startAnim; no setter refreshes anything.
 */
package com.ralrolio.common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrolio.common_business.R;

public abstract class DialogNineLotteryAnimBinding extends ViewDataBinding {
  /**
   * Public so the owner can start, stop or configure playback itself; the concrete binding never
   * touches it after construction.
   */
  @NonNull
  public final LottieAnimationView startAnim;

  protected DialogNineLotteryAnimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView startAnim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startAnim = startAnim;
  }

  @NonNull
  public static DialogNineLotteryAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNineLotteryAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNineLotteryAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data binding inflater returns this layout's binding object instead of a bare view.
    return ViewDataBinding.<DialogNineLotteryAnimBinding>inflateInternal(inflater, R.layout.dialog_nine_lottery_anim, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogNineLotteryAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNineLotteryAnimBinding>inflateInternal(inflater, R.layout.dialog_nine_lottery_anim, null, false, component);
  }

  public static DialogNineLotteryAnimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNineLotteryAnimBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id.
    return (DialogNineLotteryAnimBinding)bind(component, view, R.layout.dialog_nine_lottery_anim);
  }
}
