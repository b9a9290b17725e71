/*
 * Binds the dialog_new_two_withdraw_success_common layout, exposing its close and certificate
 * images, confirm button, amount and tip texts, withdrawal-type text and ad container. Two
 * bindable values drive it: an Integer withdrawal type that selects the type label and icon, and a
 * controller that receives the confirm and close clicks. Callers inflate or bind, then pass both
 * values through the abstract setters. The concrete subclass implements those setters by storing
 * the value and scheduling a rebind.
 */
package com.ralrolio.common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;
import com.ralrolio.common_business.ninelottery.dialog.NewTwoWithdrawSuccessDialog;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogNewTwoWithdrawSuccessCommonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Resolved from the iv_withdraw_certificate id, so the field name and the layout id differ.
   */
  @NonNull
  public final AppCompatImageView ivCertificate;

  @NonNull
  public final ShapeTextView btnConfirm;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvWithdrawTip;

  @NonNull
  public final AppCompatTextView tvWithdrawType;

  /**
   * Boxed, so it is null before the first setWithdrawType; the subclass reads null as 0, which
   * does not select type 1.
   */
  @Bindable
  protected Integer withdrawType;

  /**
   * Receives confirm and close from the layout's two click listeners; while it is null, both
   * clicks do nothing.
   */
  @Bindable
  protected NewTwoWithdrawSuccessDialog.Controller viewModel;

  protected DialogNewTwoWithdrawSuccessCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adContainer, AppCompatImageView ivClose,
      AppCompatImageView ivTitle, AppCompatImageView ivCertificate,
      ShapeConstraintLayout sclMain, ShapeTextView btnConfirm, AppCompatTextView tvMoney,
      AppCompatTextView tvWithdrawTip, AppCompatTextView tvWithdrawType, View vLineOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ivClose = ivClose;
    this.ivCertificate = ivCertificate;
    this.btnConfirm = btnConfirm;
    this.tvMoney = tvMoney;
    this.tvWithdrawTip = tvWithdrawTip;
    this.tvWithdrawType = tvWithdrawType;
  }

  public abstract void setWithdrawType(@Nullable Integer withdrawType);

  @Nullable
  public Integer getWithdrawType() {
    return withdrawType;
  }

  public abstract void setViewModel(@Nullable NewTwoWithdrawSuccessDialog.Controller viewModel);

  @Nullable
  public NewTwoWithdrawSuccessDialog.Controller getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DialogNewTwoWithdrawSuccessCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers who set none share the app-wide binding
    // adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewTwoWithdrawSuccessCommonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which suits content handed to a dialog
    // afterwards.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewTwoWithdrawSuccessCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data binding inflater returns the binding of the concrete class registered for this
    // layout id, not a plain view.
    return ViewDataBinding.<DialogNewTwoWithdrawSuccessCommonBinding>inflateInternal(inflater, R.layout.dialog_new_two_withdraw_success_common, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogNewTwoWithdrawSuccessCommonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogNewTwoWithdrawSuccessCommonBinding>inflateInternal(inflater, R.layout.dialog_new_two_withdraw_success_common, null, false, component);
  }

  public static DialogNewTwoWithdrawSuccessCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewTwoWithdrawSuccessCommonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id; a view from another layout
    // does not yield this class.
    return (DialogNewTwoWithdrawSuccessCommonBinding)bind(component, view, R.layout.dialog_new_two_withdraw_success_common);
  }
}
