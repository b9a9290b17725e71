package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;

/**
 * Binding for R.layout.layout_default_page.
 */
public abstract class LayoutDefaultPageBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.String errorMessage;

  @Bindable
  protected com.garrilix.common.network.DefaultPageState defaultPageState;

  @Bindable
  protected com.garrilix.common.network.DefaultPageState pageState;

  @Bindable
  protected com.garrilix.common.network.ApiResult walletState;

  @Bindable
  protected com.garrilix.common.network.ApiResult refreshState;

  protected LayoutDefaultPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setErrorMessage(@Nullable java.lang.String errorMessage);

  @Nullable
  public java.lang.String getErrorMessage() {
    return errorMessage;
  }

  public abstract void setDefaultPageState(@Nullable com.garrilix.common.network.DefaultPageState defaultPageState);

  @Nullable
  public com.garrilix.common.network.DefaultPageState getDefaultPageState() {
    return defaultPageState;
  }

  public abstract void setPageState(@Nullable com.garrilix.common.network.DefaultPageState pageState);

  @Nullable
  public com.garrilix.common.network.DefaultPageState getPageState() {
    return pageState;
  }

  public abstract void setWalletState(@Nullable com.garrilix.common.network.ApiResult walletState);

  @Nullable
  public com.garrilix.common.network.ApiResult getWalletState() {
    return walletState;
  }

  public abstract void setRefreshState(@Nullable com.garrilix.common.network.ApiResult refreshState);

  @Nullable
  public com.garrilix.common.network.ApiResult getRefreshState() {
    return refreshState;
  }

  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDefaultPageBinding>inflateInternal(inflater, R.layout.layout_default_page, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutDefaultPageBinding>inflateInternal(inflater, R.layout.layout_default_page, null, false, component);
  }

  public static LayoutDefaultPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDefaultPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDefaultPageBinding)bind(component, view, R.layout.layout_default_page);
  }
}
