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
 * Binding for R.layout.dialog_security_verification.
 */
public abstract class DialogSecurityVerificationBinding extends ViewDataBinding {
  @NonNull
  public final com.hjq.shape.view.ShapeTextView stvGetCode;

  @NonNull
  public final android.widget.TextView tvCountDownNum;

  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.ProxyClick click;

  @Bindable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel vm;

  protected DialogSecurityVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.hjq.shape.view.ShapeTextView stvGetCode,
      android.widget.TextView tvCountDownNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvGetCode = stvGetCode;
    this.tvCountDownNum = tvCountDownNum;
  }

  public abstract void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.ProxyClick click);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.ProxyClick getClick() {
    return click;
  }

  public abstract void setVm(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel vm);

  @Nullable
  public com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel getVm() {
    return vm;
  }

  @NonNull
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSecurityVerificationBinding>inflateInternal(inflater, R.layout.dialog_security_verification, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSecurityVerificationBinding>inflateInternal(inflater, R.layout.dialog_security_verification, null, false, component);
  }

  public static DialogSecurityVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSecurityVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSecurityVerificationBinding)bind(component, view, R.layout.dialog_security_verification);
  }
}
