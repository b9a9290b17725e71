/*
 * Typed handle for the item_hot_tool_list layout. Its constructor receives an icon image view and
 * a name text view, and instances come from static inflate and bind methods, all of which resolve
 * to that layout id. It declares no variables.
 */
package com.garrilix.xkcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.xkcd.R;

public abstract class ItemHotToolListBinding extends ViewDataBinding {
  /**
   * Receives the icon and name views but keeps no field for either.
   */
  protected ItemHotToolListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView homeIcon, TextView nameTv) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHotToolListBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHotToolListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotToolListBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable Object component) {
    // Every inflate overload ends here with the item_hot_tool_list layout id.
    return ViewDataBinding.<ItemHotToolListBinding>inflateInternal(inflater, R.layout.item_hot_tool_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHotToolListBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
    return ViewDataBinding.<ItemHotToolListBinding>inflateInternal(inflater, R.layout.item_hot_tool_list, null, false, component);
  }

  public static ItemHotToolListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotToolListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_hot_tool_list layout; the result is cast to this type.
    return (ItemHotToolListBinding)bind(component, view, R.layout.item_hot_tool_list);
  }
}
