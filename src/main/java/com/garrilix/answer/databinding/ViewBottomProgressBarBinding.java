/*
 * Declares the binding type for the view_bottom_progress_bar layout: one progress bar and three
 * text views exposed as final fields, with no binding variables. Each inflate overload ends in
 * ViewDataBinding.inflateInternal, and each bind overload ends in ViewDataBinding.bind, both with
 * R.layout.view_bottom_progress_bar. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.common.widget.StrokeTextView;

public abstract class ViewBottomProgressBarBinding extends ViewDataBinding {
  /**
   * The view with id pb_pass, taken from slot 3 of the bindings array.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The view with id tv_pass_num, taken from slot 1.
   */
  @NonNull
  public final AppCompatTextView passNumText;

  /**
   * The view with id tv_progress_value, a StrokeTextView taken from slot 4.
   */
  @NonNull
  public final StrokeTextView progressValueText;

  /**
   * The view with id tv_rent_time, taken from slot 2.
   */
  @NonNull
  public final AppCompatTextView rentTimeText;

  protected ViewBottomProgressBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, AppCompatTextView passNumText,
      StrokeTextView progressValueText, AppCompatTextView rentTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.passNumText = passNumText;
    this.progressValueText = progressValueText;
    this.rentTimeText = rentTimeText;
  }

  @NonNull
  public static ViewBottomProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, layout params come from it; with attachToRoot true, the new view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBottomProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must add the
    // root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding created for this layout id is not a
    // ViewBottomProgressBarBinding.
    return (ViewBottomProgressBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_bottom_progress_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewBottomProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewBottomProgressBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_bottom_progress_bar, null, false, component);
  }

  public static ViewBottomProgressBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBottomProgressBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view built from view_bottom_progress_bar rather than inflating a new one.
    return (ViewBottomProgressBarBinding)bind(component, view, R.layout.view_bottom_progress_bar);
  }
}
