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
 * Binding for R.layout.dialog_answer_result.
 */
public abstract class DialogAnswerResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvMessage;

  @NonNull
  public final android.widget.TextView tvSubMessage;

  @NonNull
  public final android.widget.TextView tvRemainingCount;

  @NonNull
  public final android.widget.TextView btnConfirm;

  @Bindable
  protected int type;

  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultClickHandler clickHandler;

  protected DialogAnswerResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvTitle,
      android.widget.TextView tvMessage,
      android.widget.TextView tvSubMessage,
      android.widget.TextView tvRemainingCount,
      android.widget.TextView btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
    this.tvSubMessage = tvSubMessage;
    this.tvRemainingCount = tvRemainingCount;
    this.btnConfirm = btnConfirm;
  }

  public abstract void setType(int type);

  public int getType() {
    return type;
  }

  public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultClickHandler clickHandler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultClickHandler getClickHandler() {
    return clickHandler;
  }

  @NonNull
  public static DialogAnswerResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnswerResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAnswerResultBinding>inflateInternal(inflater, R.layout.dialog_answer_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAnswerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAnswerResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAnswerResultBinding>inflateInternal(inflater, R.layout.dialog_answer_result, null, false, component);
  }

  public static DialogAnswerResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAnswerResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAnswerResultBinding)bind(component, view, R.layout.dialog_answer_result);
  }
}
