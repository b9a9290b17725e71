package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * Binding for R.layout.dialog_red_fall_result_ad.
 */
public abstract class DialogRedFallResultAdBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView positiveView;

  @NonNull
  public final android.widget.TextView negativeView;

  protected DialogRedFallResultAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView positiveView,
      android.widget.TextView negativeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveView = positiveView;
    this.negativeView = negativeView;
  }

  @NonNull
  public static DialogRedFallResultAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedFallResultAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedFallResultAdBinding>inflateInternal(inflater, R.layout.dialog_red_fall_result_ad, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedFallResultAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedFallResultAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRedFallResultAdBinding>inflateInternal(inflater, R.layout.dialog_red_fall_result_ad, null, false, component);
  }

  public static DialogRedFallResultAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedFallResultAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRedFallResultAdBinding)bind(component, view, R.layout.dialog_red_fall_result_ad);
  }
}
