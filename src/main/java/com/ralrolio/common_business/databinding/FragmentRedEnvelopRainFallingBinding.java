package com.ralrolio.common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;

/**
 * Binding for R.layout.fragment_red_envelop_rain_falling.
 */
public abstract class FragmentRedEnvelopRainFallingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flStatusBar;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.FrameLayout flContainer;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupRain;

  @NonNull
  public final android.widget.ImageView ivCountDown;

  @NonNull
  public final android.widget.TextView tvCountDown;

  @NonNull
  public final android.widget.TextView tvCountDownTip;

  @NonNull
  public final com.ralrolio.common_business.redenveloprain.view.RedPacketFallingView redPacketFallingView;

  @NonNull
  public final com.ralrolio.common_business.redenveloprain.view.RedPacketClickResultView clickResultView;

  protected FragmentRedEnvelopRainFallingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flStatusBar,
      android.widget.ImageView ivBack,
      android.widget.FrameLayout flContainer,
      androidx.constraintlayout.widget.Group groupRain,
      android.widget.ImageView ivCountDown,
      android.widget.TextView tvCountDown,
      android.widget.TextView tvCountDownTip,
      com.ralrolio.common_business.redenveloprain.view.RedPacketFallingView redPacketFallingView,
      com.ralrolio.common_business.redenveloprain.view.RedPacketClickResultView clickResultView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.ivBack = ivBack;
    this.flContainer = flContainer;
    this.groupRain = groupRain;
    this.ivCountDown = ivCountDown;
    this.tvCountDown = tvCountDown;
    this.tvCountDownTip = tvCountDownTip;
    this.redPacketFallingView = redPacketFallingView;
    this.clickResultView = clickResultView;
  }

  @NonNull
  public static FragmentRedEnvelopRainFallingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedEnvelopRainFallingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRedEnvelopRainFallingBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain_falling, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRedEnvelopRainFallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedEnvelopRainFallingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRedEnvelopRainFallingBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain_falling, null, false, component);
  }

  public static FragmentRedEnvelopRainFallingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedEnvelopRainFallingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRedEnvelopRainFallingBinding)bind(component, view, R.layout.fragment_red_envelop_rain_falling);
  }
}
