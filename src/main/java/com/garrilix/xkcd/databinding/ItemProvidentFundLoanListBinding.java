/*
 * Abstract binding type for the item_provident_fund_loan_list layout. bind and both inflate
 * overloads supply DataBindingUtil's default component and delegate to the legacy methods, which
 * pass the layout id to ViewDataBinding.inflateInternal or bind and cast the returned binding. The
 * four text views arrive in the constructor and are not stored, so this type keeps no reference to
 * them.
 */
package com.garrilix.xkcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.xkcd.R;

public abstract class ItemProvidentFundLoanListBinding extends ViewDataBinding {
  protected ItemProvidentFundLoanListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemText1, TextView itemText2, TextView itemText3,
      TextView itemText4) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemProvidentFundLoanListBinding bind(@NonNull View view) {
    return bindLegacy(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProvidentFundLoanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // attachToParent true adds the inflated root to container; false uses container only for the
    // root's layout parameters.
    return inflateLegacy(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProvidentFundLoanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateLegacy(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemProvidentFundLoanListBinding inflateLegacy(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null container with attachToParent false yields a detached root.
    return ViewDataBinding.<ItemProvidentFundLoanListBinding>inflateInternal(inflater, R.layout.item_provident_fund_loan_list, null, false, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemProvidentFundLoanListBinding inflateLegacy(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemProvidentFundLoanListBinding>inflateInternal(inflater, R.layout.item_provident_fund_loan_list, container, attachToParent, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemProvidentFundLoanListBinding bindLegacy(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which generated binding to create; the result is cast back
    // to this type.
    return (ItemProvidentFundLoanListBinding)bind(component, view, R.layout.item_provident_fund_loan_list);
  }
}
