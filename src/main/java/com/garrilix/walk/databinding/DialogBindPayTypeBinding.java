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
 * Binding for R.layout.dialog_bind_pay_type.
 */
public abstract class DialogBindPayTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvHint;

  @NonNull
  public final android.widget.FrameLayout flAdContainer;

  @Bindable
  protected com.garrilix.cddn.ui.dialog.BindPayTypeDialog.BindPayTypeClickHandler listener;

  @Bindable
  protected java.lang.Integer payType;

  protected DialogBindPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvHint,
      android.widget.FrameLayout flAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHint = tvHint;
    this.flAdContainer = flAdContainer;
  }

  public abstract void setListener(@Nullable com.garrilix.cddn.ui.dialog.BindPayTypeDialog.BindPayTypeClickHandler listener);

  @Nullable
  public com.garrilix.cddn.ui.dialog.BindPayTypeDialog.BindPayTypeClickHandler getListener() {
    return listener;
  }

  public abstract void setPayType(@Nullable java.lang.Integer payType);

  @Nullable
  public java.lang.Integer getPayType() {
    return payType;
  }

  @NonNull
  public static DialogBindPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBindPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBindPayTypeBinding>inflateInternal(inflater, R.layout.dialog_bind_pay_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBindPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBindPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogBindPayTypeBinding>inflateInternal(inflater, R.layout.dialog_bind_pay_type, null, false, component);
  }

  public static DialogBindPayTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBindPayTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBindPayTypeBinding)bind(component, view, R.layout.dialog_bind_pay_type);
  }
}
