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
 * Binding for R.layout.dialog_two_newer_sign_in.
 */
public abstract class DialogTwoNewerSignInBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView signButton;

  @NonNull
  public final androidx.constraintlayout.widget.Group rewardGroup;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat signSwitch;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  @Bindable
  protected com.garrilix.cddn.ui.dialog.TwoNewerSignInDialog.ActionHandler actionHandler;

  @Bindable
  protected boolean showAd;

  protected DialogTwoNewerSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView signButton,
      androidx.constraintlayout.widget.Group rewardGroup,
      androidx.appcompat.widget.SwitchCompat signSwitch,
      android.widget.FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.signButton = signButton;
    this.rewardGroup = rewardGroup;
    this.signSwitch = signSwitch;
    this.adContainer = adContainer;
  }

  public abstract void setActionHandler(@Nullable com.garrilix.cddn.ui.dialog.TwoNewerSignInDialog.ActionHandler actionHandler);

  @Nullable
  public com.garrilix.cddn.ui.dialog.TwoNewerSignInDialog.ActionHandler getActionHandler() {
    return actionHandler;
  }

  public abstract void setShowAd(boolean showAd);

  public boolean getShowAd() {
    return showAd;
  }

  @NonNull
  public static DialogTwoNewerSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTwoNewerSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTwoNewerSignInBinding>inflateInternal(inflater, R.layout.dialog_two_newer_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTwoNewerSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTwoNewerSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogTwoNewerSignInBinding>inflateInternal(inflater, R.layout.dialog_two_newer_sign_in, null, false, component);
  }

  public static DialogTwoNewerSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTwoNewerSignInBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTwoNewerSignInBinding)bind(component, view, R.layout.dialog_two_newer_sign_in);
  }
}
