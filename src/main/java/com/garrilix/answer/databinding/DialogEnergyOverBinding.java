package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Binding for R.layout.dialog_energy_over.
 */
public abstract class DialogEnergyOverBinding extends ViewDataBinding {
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog.ClickProxy click;

  @Bindable
  protected java.lang.Boolean rewardEnabled;

  protected DialogEnergyOverBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog.ClickProxy click);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog.ClickProxy getClick() {
    return click;
  }

  public abstract void setRewardEnabled(@Nullable java.lang.Boolean rewardEnabled);

  @Nullable
  public java.lang.Boolean getRewardEnabled() {
    return rewardEnabled;
  }

  @NonNull
  public static DialogEnergyOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEnergyOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEnergyOverBinding>inflateInternal(inflater, R.layout.dialog_energy_over, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEnergyOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEnergyOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogEnergyOverBinding>inflateInternal(inflater, R.layout.dialog_energy_over, null, false, component);
  }

  public static DialogEnergyOverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEnergyOverBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEnergyOverBinding)bind(component, view, R.layout.dialog_energy_over);
  }
}
