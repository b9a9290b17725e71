package com.garrilix.xkcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.xkcd.R;

/**
 * Binding for R.layout.tool_fragment_select_model.
 */
public abstract class ToolFragmentSelectModelBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSelectModel;

  @Bindable
  protected com.garrilix.xkcd.ui.fragment.ToolSelectModelFragment.ClickProxy click;

  @Bindable
  protected com.garrilix.xkcd.viewmodel.ToolSelectModelViewModel viewModel;

  protected ToolFragmentSelectModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvSelectModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSelectModel = rvSelectModel;
  }

  public abstract void setClick(@Nullable com.garrilix.xkcd.ui.fragment.ToolSelectModelFragment.ClickProxy click);

  @Nullable
  public com.garrilix.xkcd.ui.fragment.ToolSelectModelFragment.ClickProxy getClick() {
    return click;
  }

  public abstract void setViewModel(@Nullable com.garrilix.xkcd.viewmodel.ToolSelectModelViewModel viewModel);

  @Nullable
  public com.garrilix.xkcd.viewmodel.ToolSelectModelViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ToolFragmentSelectModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentSelectModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentSelectModelBinding>inflateInternal(inflater, R.layout.tool_fragment_select_model, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentSelectModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentSelectModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentSelectModelBinding>inflateInternal(inflater, R.layout.tool_fragment_select_model, null, false, component);
  }

  public static ToolFragmentSelectModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentSelectModelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolFragmentSelectModelBinding)bind(component, view, R.layout.tool_fragment_select_model);
  }
}
