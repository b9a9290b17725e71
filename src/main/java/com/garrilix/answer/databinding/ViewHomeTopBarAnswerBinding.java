/*
 * Declares the binding type for the view_home_top_bar_answer layout, which has no binding
 * variables and no public view fields. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads end in ViewDataBinding.bind, each with
 * R.layout.view_home_top_bar_answer. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.common.widget.StrokeTextView;

public abstract class ViewHomeTopBarAnswerBinding extends ViewDataBinding {
  protected ViewHomeTopBarAnswerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivEnergy, AppCompatImageView lifeAddIv,
      StrokeTextView lifeSumTv, AppCompatTextView lifeTimeTv, AppCompatImageView toTxIv,
      AppCompatTextView txMoneyTv, View vLineThree) {
    // Only the component, root and local field count reach ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewHomeTopBarAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, layout params come from it; with attachToRoot true, the new view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeTopBarAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must attach the
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeTopBarAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewHomeTopBarAnswerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_home_top_bar_answer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHomeTopBarAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding for this layout id is not a
    // ViewHomeTopBarAnswerBinding.
    return (ViewHomeTopBarAnswerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_home_top_bar_answer, null, false, component);
  }

  public static ViewHomeTopBarAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeTopBarAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from view_home_top_bar_answer rather than creating one.
    return (ViewHomeTopBarAnswerBinding)bind(component, view, R.layout.view_home_top_bar_answer);
  }
}
