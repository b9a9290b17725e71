/*
 * Binds the sign-in confirmation dialog layout to Java fields and a click-handler variable. Static
 * inflate and bind methods load or attach R.layout.dialog_confirm_sign_in through ViewDataBinding
 * and return the concrete binding. Callers then pass a ConfirmSignInClickHandler to setListener,
 * which subclasses implement, and getListener reads the protected listener field. The constructor
 * receives every view the layout maps, but keeps only the ad container and the two buttons as
 * public fields.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.cddn.ui.dialog.ConfirmSignInDialog;
import com.garrilix.walk.R;

public abstract class DialogConfirmSignInBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final ShapeTextView tvConfirm;

  @Bindable
  protected ConfirmSignInDialog.ConfirmSignInClickHandler listener;

  /**
   * sclMain and tvTitle are accepted so the argument order matches the layout, but they are not
   * stored and have no field here.
   */
  protected DialogConfirmSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAdContainer, ShapeConstraintLayout sclMain, AppCompatTextView tvCancel,
      ShapeTextView tvConfirm, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdContainer = flAdContainer;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Implementations store the handler and request a rebind; null is accepted and leaves both
   * buttons doing nothing when clicked.
   */
  public abstract void setListener(
      @Nullable ConfirmSignInDialog.ConfirmSignInClickHandler listener);

  @Nullable
  public ConfirmSignInDialog.ConfirmSignInClickHandler getListener() {
    return listener;
  }

  @NonNull
  public static DialogConfirmSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component; root supplies layout
    // parameters and, when attachToRoot is true, becomes the view's parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmSignInBinding>inflateInternal(inflater, R.layout.dialog_confirm_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmSignInBinding>inflateInternal(inflater, R.layout.dialog_confirm_sign_in, null, false, component);
  }

  public static DialogConfirmSignInBinding bind(@NonNull View view) {
    // Builds a binding around a view already inflated from dialog_confirm_sign_in, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmSignInBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogConfirmSignInBinding)bind(component, view, R.layout.dialog_confirm_sign_in);
  }
}
