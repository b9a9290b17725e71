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
 * Binding for R.layout.dialog_red_home.
 */
public abstract class DialogRedHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeView;

  @NonNull
  public final android.widget.TextView confirmView;

  protected DialogRedHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeView,
      android.widget.TextView confirmView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.confirmView = confirmView;
  }

  @NonNull
  public static DialogRedHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedHomeBinding>inflateInternal(inflater, R.layout.dialog_red_home, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRedHomeBinding>inflateInternal(inflater, R.layout.dialog_red_home, null, false, component);
  }

  public static DialogRedHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRedHomeBinding)bind(component, view, R.layout.dialog_red_home);
  }
}
