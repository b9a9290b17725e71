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
 * Binding for R.layout.dialog_red_ad_result.
 */
public abstract class DialogRedAdResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView topImage;

  @NonNull
  public final android.widget.ImageView centerImage;

  @NonNull
  public final android.widget.TextView countdownTv;

  @NonNull
  public final android.widget.TextView startAdTv;

  @NonNull
  public final android.widget.TextView laterButton;

  @NonNull
  public final android.widget.TextView skipButton;

  protected DialogRedAdResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView topImage,
      android.widget.ImageView centerImage,
      android.widget.TextView countdownTv,
      android.widget.TextView startAdTv,
      android.widget.TextView laterButton,
      android.widget.TextView skipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topImage = topImage;
    this.centerImage = centerImage;
    this.countdownTv = countdownTv;
    this.startAdTv = startAdTv;
    this.laterButton = laterButton;
    this.skipButton = skipButton;
  }

  @NonNull
  public static DialogRedAdResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedAdResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedAdResultBinding>inflateInternal(inflater, R.layout.dialog_red_ad_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedAdResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedAdResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRedAdResultBinding>inflateInternal(inflater, R.layout.dialog_red_ad_result, null, false, component);
  }

  public static DialogRedAdResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedAdResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRedAdResultBinding)bind(component, view, R.layout.dialog_red_ad_result);
  }
}
