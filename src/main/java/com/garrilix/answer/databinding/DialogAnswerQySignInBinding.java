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
 * Binding for R.layout.dialog_answer_qy_sign_in.
 */
public abstract class DialogAnswerQySignInBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivSignInButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAbove;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBelow;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog.SignInClickHandler clickHandler;

  protected DialogAnswerQySignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivSignInButton,
      androidx.recyclerview.widget.RecyclerView rvAbove,
      androidx.recyclerview.widget.RecyclerView rvBelow,
      android.widget.FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSignInButton = ivSignInButton;
    this.rvAbove = rvAbove;
    this.rvBelow = rvBelow;
    this.adContainer = adContainer;
  }

  public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog.SignInClickHandler clickHandler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog.SignInClickHandler getClickHandler() {
    return clickHandler;
  }

  @NonNull
  public static DialogAnswerQySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnswerQySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAnswerQySignInBinding>inflateInternal(inflater, R.layout.dialog_answer_qy_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAnswerQySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnswerQySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAnswerQySignInBinding>inflateInternal(inflater, R.layout.dialog_answer_qy_sign_in, null, false, component);
  }

  public static DialogAnswerQySignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAnswerQySignInBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAnswerQySignInBinding)bind(component, view, R.layout.dialog_answer_qy_sign_in);
  }
}
