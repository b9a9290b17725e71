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
 * Binding for R.layout.activity_login.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flStatusBar;

  @NonNull
  public final android.widget.ImageView ivRtaTag;

  @NonNull
  public final android.widget.TextView tvRtaWithdraw;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final com.hjq.shape.layout.ShapeConstraintLayout sclWechatLogin;

  @NonNull
  public final androidx.constraintlayout.widget.Group gpWechatLogin;

  @NonNull
  public final com.garrilix.common.widget.DrawableCenterTextView dctvAlipayLogin;

  @NonNull
  public final android.widget.TextView tvBtnJump;

  @NonNull
  public final android.widget.CheckBox cbAgreement;

  @NonNull
  public final android.widget.TextView tvAgreement;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flStatusBar,
      android.widget.ImageView ivRtaTag,
      android.widget.TextView tvRtaWithdraw,
      android.widget.TextView tvMoney,
      com.hjq.shape.layout.ShapeConstraintLayout sclWechatLogin,
      androidx.constraintlayout.widget.Group gpWechatLogin,
      com.garrilix.common.widget.DrawableCenterTextView dctvAlipayLogin,
      android.widget.TextView tvBtnJump,
      android.widget.CheckBox cbAgreement,
      android.widget.TextView tvAgreement,
      android.widget.FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.ivRtaTag = ivRtaTag;
    this.tvRtaWithdraw = tvRtaWithdraw;
    this.tvMoney = tvMoney;
    this.sclWechatLogin = sclWechatLogin;
    this.gpWechatLogin = gpWechatLogin;
    this.dctvAlipayLogin = dctvAlipayLogin;
    this.tvBtnJump = tvBtnJump;
    this.cbAgreement = cbAgreement;
    this.tvAgreement = tvAgreement;
    this.adContainer = adContainer;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
