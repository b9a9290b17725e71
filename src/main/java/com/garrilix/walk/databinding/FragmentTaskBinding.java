/*
 * Declares the fragment_task views that callers reach directly, including the included
 * default-page binding, plus two bindable state values the layout reacts to. Callers pass a
 * refresh result and a page state through the abstract setters. FragmentTaskBindingImpl implements
 * them to forward the values into the default page. Static inflate and bind overloads resolve
 * fragment_task through ViewDataBinding, using the default component unless one is given.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.ApiResult;
import com.garrilix.common.network.DefaultPageState;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.walk.R;

public abstract class FragmentTaskBinding extends ViewDataBinding {

  /**
   * The included default page is a binding of its own; its views and state are reached through it,
   * not through this class.
   */
  @NonNull
  public final LayoutDefaultPageBinding defaultPage;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView taskRecycler;

  /**
   * Last value given to setRefreshState; null until a value is set.
   */
  @Bindable
  protected ApiResult refreshState;

  /**
   * Last value given to setPageState; null until a value is set.
   */
  @Bindable
  protected DefaultPageState pageState;

  protected FragmentTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDefaultPageBinding defaultPage, AppCompatImageView ivTaskTop,
      PullRefreshLayout pullRefreshLayout, RecyclerView taskRecycler, AppCompatTextView tvTitle,
      View vLineOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultPage = defaultPage;
    this.pullRefreshLayout = pullRefreshLayout;
    this.taskRecycler = taskRecycler;
  }

  /**
   * Accepts null; FragmentTaskBindingImpl stores the value and marks it dirty, so the next pass
   * pushes it into defaultPage.
   */
  public abstract void setRefreshState(@Nullable ApiResult refreshState);

  public abstract void setPageState(@Nullable DefaultPageState pageState);

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; the returned binding is the same either
    // way.
    return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, null, false, component);
  }

  @Deprecated
  public static FragmentTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTaskBinding)bind(component, view, R.layout.fragment_task);
  }
}
