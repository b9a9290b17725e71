/*
 * Binds the red exit-app dialog layout to Java fields and a listener variable. The static inflate
 * and bind methods load or attach R.layout.dialog_exit_app_red through ViewDataBinding. Callers
 * pass an ExitAppRedDialog.ExitAppRedListener to setListener, which a subclass implements, and use
 * the public fields for the exit, close, cancel and confirm views and the ad container.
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

import com.garrilix.cddn.ui.dialog.ExitAppRedDialog;
import com.garrilix.common.widget.DrawableCenterTextView;
import com.garrilix.walk.R;

public abstract class DialogExitAppRedBinding extends ViewDataBinding {
  @NonNull
  public final DrawableCenterTextView tvExit;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @Bindable
  protected ExitAppRedDialog.ExitAppRedListener listener;

  /**
   * Of the eight views passed in layout order, ivBgTop, tvContent and vBottom are accepted but not
   * stored.
   */
  protected DialogExitAppRedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableCenterTextView tvExit, FrameLayout flAdContainer, AppCompatImageView ivBgTop,
      AppCompatImageView ivClose, AppCompatTextView tvCancel, AppCompatTextView tvConfirm,
      AppCompatTextView tvContent, View vBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvExit = tvExit;
    this.flAdContainer = flAdContainer;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  /**
   * No getter is declared here, so the stored listener is reachable only through the protected
   * field; null is accepted.
   */
  public abstract void setListener(@Nullable ExitAppRedDialog.ExitAppRedListener listener);

  @NonNull
  public static DialogExitAppRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root provides layout parameters and, when attachToRoot
    // is true, becomes the view's parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExitAppRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogExitAppRedBinding>inflateInternal(inflater, R.layout.dialog_exit_app_red, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExitAppRedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExitAppRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogExitAppRedBinding>inflateInternal(inflater, R.layout.dialog_exit_app_red, null, false, component);
  }

  public static DialogExitAppRedBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_exit_app_red, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExitAppRedBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogExitAppRedBinding)bind(component, view, R.layout.dialog_exit_app_red);
  }
}
