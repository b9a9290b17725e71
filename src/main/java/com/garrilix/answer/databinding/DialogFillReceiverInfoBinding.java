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
 * Binding for R.layout.dialog_fill_receiver_info.
 */
public abstract class DialogFillReceiverInfoBinding extends ViewDataBinding {
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.FillReceiverInfoDialog.ClickProxy click;

  @Bindable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel;

  protected DialogFillReceiverInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.FillReceiverInfoDialog.ClickProxy click);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.FillReceiverInfoDialog.ClickProxy getClick() {
    return click;
  }

  public abstract void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel);

  @Nullable
  public com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DialogFillReceiverInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFillReceiverInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFillReceiverInfoBinding>inflateInternal(inflater, R.layout.dialog_fill_receiver_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFillReceiverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFillReceiverInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFillReceiverInfoBinding>inflateInternal(inflater, R.layout.dialog_fill_receiver_info, null, false, component);
  }

  public static DialogFillReceiverInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFillReceiverInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFillReceiverInfoBinding)bind(component, view, R.layout.dialog_fill_receiver_info);
  }
}
