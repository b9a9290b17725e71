/*
 * Binds the withdrawal confirmation dialog layout to Java fields and a click-handler variable.
 * Static inflate and bind methods load or attach R.layout.dialog_confirm_withdraw through
 * ViewDataBinding. Callers then pass a ConfirmWithdrawClickHandler to setListener, which
 * subclasses implement, and getListener reads the stored value back. The constructor receives all
 * six mapped views but exposes only the ad container and the two buttons.
 */
package com.garrilix.walk.databinding;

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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.cddn.ui.dialog.ConfirmWithdrawDialog;
import com.garrilix.walk.R;

public abstract class DialogConfirmWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final ShapeTextView tvConfirm;

  @Bindable
  protected ConfirmWithdrawDialog.ConfirmWithdrawClickHandler listener;

  /**
   * ivTopIcon, sclMain and tvTitle are in the signature so the argument order matches the layout,
   * but none of them is kept.
   */
  protected DialogConfirmWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAdContainer, AppCompatImageView ivTopIcon, ShapeConstraintLayout sclMain,
      AppCompatTextView tvCancel, ShapeTextView tvConfirm, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdContainer = flAdContainer;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Implementations store the handler and request a rebind; null is accepted and makes both
   * buttons ignore clicks.
   */
  public abstract void setListener(
      @Nullable ConfirmWithdrawDialog.ConfirmWithdrawClickHandler listener);

  @Nullable
  public ConfirmWithdrawDialog.ConfirmWithdrawClickHandler getListener() {
    return listener;
  }

  @NonNull
  public static DialogConfirmWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root supplies layout parameters and receives the view as
    // a child when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmWithdrawBinding>inflateInternal(inflater, R.layout.dialog_confirm_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned root, for example as a
    // dialog's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmWithdrawBinding>inflateInternal(inflater, R.layout.dialog_confirm_withdraw, null, false, component);
  }

  public static DialogConfirmWithdrawBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_confirm_withdraw, builds the binding around it with
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogConfirmWithdrawBinding)bind(component, view, R.layout.dialog_confirm_withdraw);
  }
}
