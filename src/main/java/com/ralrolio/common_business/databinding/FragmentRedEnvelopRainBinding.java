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
 * Binding for R.layout.fragment_red_envelop_rain.
 */
public abstract class FragmentRedEnvelopRainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flStatusBar;

  @NonNull
  public final android.widget.ImageView avatarIv;

  @NonNull
  public final android.widget.TextView nameTv;

  @NonNull
  public final android.widget.TextView moneyTv;

  @NonNull
  public final android.widget.TextView payTypeTv;

  @NonNull
  public final android.widget.TextView expireTv;

  @NonNull
  public final android.widget.TextView remainTv;

  @NonNull
  public final android.widget.TextView goldTv;

  @NonNull
  public final android.widget.TextView tipTv;

  @NonNull
  public final android.widget.TextView submitBtn;

  @NonNull
  public final android.widget.TextView taskBtnTv;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animView;

  @NonNull
  public final android.widget.ImageView adIv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @Bindable
  protected com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFragment.ClickHandler clickProxy;

  protected FragmentRedEnvelopRainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flStatusBar,
      android.widget.ImageView avatarIv,
      android.widget.TextView nameTv,
      android.widget.TextView moneyTv,
      android.widget.TextView payTypeTv,
      android.widget.TextView expireTv,
      android.widget.TextView remainTv,
      android.widget.TextView goldTv,
      android.widget.TextView tipTv,
      android.widget.TextView submitBtn,
      android.widget.TextView taskBtnTv,
      com.airbnb.lottie.LottieAnimationView animView,
      android.widget.ImageView adIv,
      androidx.recyclerview.widget.RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.avatarIv = avatarIv;
    this.nameTv = nameTv;
    this.moneyTv = moneyTv;
    this.payTypeTv = payTypeTv;
    this.expireTv = expireTv;
    this.remainTv = remainTv;
    this.goldTv = goldTv;
    this.tipTv = tipTv;
    this.submitBtn = submitBtn;
    this.taskBtnTv = taskBtnTv;
    this.animView = animView;
    this.adIv = adIv;
    this.recycler = recycler;
  }

  public abstract void setClickProxy(@Nullable com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFragment.ClickHandler clickProxy);

  @Nullable
  public com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFragment.ClickHandler getClickProxy() {
    return clickProxy;
  }

  @NonNull
  public static FragmentRedEnvelopRainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedEnvelopRainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRedEnvelopRainBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRedEnvelopRainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedEnvelopRainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRedEnvelopRainBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain, null, false, component);
  }

  public static FragmentRedEnvelopRainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedEnvelopRainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRedEnvelopRainBinding)bind(component, view, R.layout.fragment_red_envelop_rain);
  }
}
