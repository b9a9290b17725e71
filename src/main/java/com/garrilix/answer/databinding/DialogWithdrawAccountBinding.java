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
 * Binding for R.layout.dialog_withdraw_account.
 */
public abstract class DialogWithdrawAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvTip;

  @NonNull
  public final android.widget.TextView tvTitleTwo;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final androidx.constraintlayout.widget.Group gpNoManualReview;

  @NonNull
  public final android.widget.TextView btnConfirm;

  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.WithdrawAccountActions presenter;

  @Bindable
  protected java.lang.Integer payType;

  protected DialogWithdrawAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.TextView tvMoney,
      android.widget.TextView tvTip,
      android.widget.TextView tvTitleTwo,
      android.widget.TextView tvDescription,
      androidx.constraintlayout.widget.Group gpNoManualReview,
      android.widget.TextView btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvMoney = tvMoney;
    this.tvTip = tvTip;
    this.tvTitleTwo = tvTitleTwo;
    this.tvDescription = tvDescription;
    this.gpNoManualReview = gpNoManualReview;
    this.btnConfirm = btnConfirm;
  }

  public abstract void setPresenter(@Nullable com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.WithdrawAccountActions presenter);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.WithdrawAccountActions getPresenter() {
    return presenter;
  }

  public abstract void setPayType(@Nullable java.lang.Integer payType);

  @Nullable
  public java.lang.Integer getPayType() {
    return payType;
  }

  @NonNull
  public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawAccountBinding>inflateInternal(inflater, R.layout.dialog_withdraw_account, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawAccountBinding>inflateInternal(inflater, R.layout.dialog_withdraw_account, null, false, component);
  }

  public static DialogWithdrawAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWithdrawAccountBinding)bind(component, view, R.layout.dialog_withdraw_account);
  }
}
