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
 * Binding for R.layout.dialog_game_task.
 */
public abstract class DialogGameTaskBinding extends ViewDataBinding {
  @NonNull
  public final com.garrilix.common.widget.PullRefreshLayout swipeRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog click;

  @Bindable
  protected int type;

  @Bindable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel;

  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler handler;

  @Bindable
  protected com.garrilix.common.network.ApiResult apiResult;

  protected DialogGameTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.garrilix.common.widget.PullRefreshLayout swipeRefresh,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }

  public abstract void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog click);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog getClick() {
    return click;
  }

  public abstract void setType(int type);

  public int getType() {
    return type;
  }

  public abstract void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel);

  @Nullable
  public com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler handler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler getHandler() {
    return handler;
  }

  public abstract void setApiResult(@Nullable com.garrilix.common.network.ApiResult apiResult);

  @Nullable
  public com.garrilix.common.network.ApiResult getApiResult() {
    return apiResult;
  }

  @NonNull
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGameTaskBinding>inflateInternal(inflater, R.layout.dialog_game_task, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogGameTaskBinding>inflateInternal(inflater, R.layout.dialog_game_task, null, false, component);
  }

  public static DialogGameTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGameTaskBinding)bind(component, view, R.layout.dialog_game_task);
  }
}
