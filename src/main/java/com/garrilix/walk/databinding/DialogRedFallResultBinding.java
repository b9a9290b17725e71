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
 * Binding for R.layout.dialog_red_fall_result.
 */
public abstract class DialogRedFallResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeView;

  @NonNull
  public final android.widget.TextView redAmountText;

  protected DialogRedFallResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeView,
      android.widget.TextView redAmountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.redAmountText = redAmountText;
  }

  @NonNull
  public static DialogRedFallResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedFallResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedFallResultBinding>inflateInternal(inflater, R.layout.dialog_red_fall_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedFallResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedFallResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRedFallResultBinding>inflateInternal(inflater, R.layout.dialog_red_fall_result, null, false, component);
  }

  public static DialogRedFallResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedFallResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRedFallResultBinding)bind(component, view, R.layout.dialog_red_fall_result);
  }
}
