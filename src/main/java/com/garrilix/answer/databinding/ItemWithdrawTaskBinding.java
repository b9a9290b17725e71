/*
 * Declares the binding type for the item_withdraw_task layout: four public view references plus a
 * bindable rule-list variable whose setter a subclass supplies. Every static factory ends in one
 * of two library calls with R.layout.item_withdraw_task. The inflate overloads reach
 * ViewDataBinding.inflateInternal and the bind overloads reach ViewDataBinding.bind. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.garrilix.answer.databinding;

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

import com.garrilix.answer.R;
import com.garrilix.answer.widget.TextProgressBar;
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean;
import com.garrilix.common.widget.StrokeTextView;

public abstract class ItemWithdrawTaskBinding extends ViewDataBinding {
  @NonNull
  public final StrokeTextView stvStatusBtn;

  @NonNull
  public final TextProgressBar passNumBar;

  @NonNull
  public final AppCompatTextView cashText;

  @NonNull
  public final AppCompatTextView describeText;

  @Bindable
  protected AnswerWithdrawBean.Result.Rule_list mRuleList;

  protected ItemWithdrawTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivRedPocket, StrokeTextView stvStatusBtn, TextProgressBar passNumBar,
      AppCompatTextView cashText, AppCompatTextView describeText) {
    // The superclass receives only the component, root and local field count; the views are then
    // copied into the final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.stvStatusBtn = stvStatusBtn;
    this.passNumBar = passNumBar;
    this.cashText = cashText;
    this.describeText = describeText;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the describe text
   * changes on the next binding pass rather than during this call.
   */
  public abstract void setRuleList(@Nullable AnswerWithdrawBean.Result.Rule_list ruleList);

  @NonNull
  public static ItemWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the inflater take layout params from it; with attachToRoot true the
    // new view is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must add the
    // root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding created for this layout id is an ItemWithdrawTaskBinding;
    // otherwise it throws ClassCastException.
    return (ItemWithdrawTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_withdraw_task, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemWithdrawTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_withdraw_task, null, false, component);
  }

  public static ItemWithdrawTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWithdrawTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating a new one, so the view must have been
    // built from item_withdraw_task for the cast to succeed.
    return (ItemWithdrawTaskBinding)bind(component, view, R.layout.item_withdraw_task);
  }
}
