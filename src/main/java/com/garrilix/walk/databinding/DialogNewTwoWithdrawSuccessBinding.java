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
 * Binding for R.layout.dialog_new_two_withdraw_success.
 */
public abstract class DialogNewTwoWithdrawSuccessBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flAdContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCancel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivWithdrawCertificate;

  @NonNull
  public final com.hjq.shape.layout.ShapeConstraintLayout sclMain;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView tvConfirm;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMoney;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvWithdrawTip;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvWithdrawWay;

  @NonNull
  public final android.view.View vLineOne;

  @Bindable
  protected com.garrilix.cddn.ui.dialog.NewTwoWithdrawSuccessDialog.WithdrawSuccessHandler mDialog;

  @Bindable
  protected java.lang.Integer mWithdrawType;

  protected DialogNewTwoWithdrawSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flAdContainer,
      androidx.appcompat.widget.AppCompatImageView ivCancel,
      androidx.appcompat.widget.AppCompatImageView ivTitle,
      androidx.appcompat.widget.AppCompatImageView ivWithdrawCertificate,
      com.hjq.shape.layout.ShapeConstraintLayout sclMain,
      com.hjq.shape.view.ShapeTextView tvConfirm,
      androidx.appcompat.widget.AppCompatTextView tvMoney,
      androidx.appcompat.widget.AppCompatTextView tvWithdrawTip,
      androidx.appcompat.widget.AppCompatTextView tvWithdrawWay,
      android.view.View vLineOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdContainer = flAdContainer;
    this.ivCancel = ivCancel;
    this.ivTitle = ivTitle;
    this.ivWithdrawCertificate = ivWithdrawCertificate;
    this.sclMain = sclMain;
    this.tvConfirm = tvConfirm;
    this.tvMoney = tvMoney;
    this.tvWithdrawTip = tvWithdrawTip;
    this.tvWithdrawWay = tvWithdrawWay;
    this.vLineOne = vLineOne;
  }

  public abstract void setDialog(@Nullable com.garrilix.cddn.ui.dialog.NewTwoWithdrawSuccessDialog.WithdrawSuccessHandler dialog);

  @Nullable
  public com.garrilix.cddn.ui.dialog.NewTwoWithdrawSuccessDialog.WithdrawSuccessHandler getDialog() {
    return mDialog;
  }

  public abstract void setWithdrawType(@Nullable java.lang.Integer withdrawType);

  @Nullable
  public java.lang.Integer getWithdrawType() {
    return mWithdrawType;
  }

  @NonNull
  public static DialogNewTwoWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewTwoWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewTwoWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_new_two_withdraw_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewTwoWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewTwoWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogNewTwoWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_new_two_withdraw_success, null, false, component);
  }

  public static DialogNewTwoWithdrawSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewTwoWithdrawSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNewTwoWithdrawSuccessBinding)bind(component, view, R.layout.dialog_new_two_withdraw_success);
  }
}
