/*
 * Abstract binding type for the item_oil_price_list layout, with static factories that inflate or
 * bind it. The plain bind and inflate calls pass DataBindingUtil's default component to the legacy
 * variants, which call ViewDataBinding.inflateInternal or bind with the layout id and cast the
 * result to this type. The constructor receives the five text views but keeps none of them, so
 * this type gives callers no field access to them.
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

public abstract class ItemOilPriceListBinding extends ViewDataBinding {
  protected ItemOilPriceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemText1, TextView itemText2, TextView itemText3, TextView itemText4,
      TextView itemText5) {
    // Only the component, root and local field count reach the superclass; the generated subclass
    // passes a count of 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemOilPriceListBinding bind(@NonNull View view) {
    return bindLegacy(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOilPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflateLegacy(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOilPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateLegacy(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemOilPriceListBinding inflateLegacy(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null container and attachToParent false, the root is inflated without a parent and is
    // not attached.
    return ViewDataBinding.<ItemOilPriceListBinding>inflateInternal(inflater, R.layout.item_oil_price_list, null, false, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemOilPriceListBinding inflateLegacy(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemOilPriceListBinding>inflateInternal(inflater, R.layout.item_oil_price_list, container, attachToParent, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemOilPriceListBinding bindLegacy(@NonNull View view, @Nullable Object component) {
    return (ItemOilPriceListBinding)bind(component, view, R.layout.item_oil_price_list);
  }
}
