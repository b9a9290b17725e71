/*
 * Typed handle for the item_birthday_password_list layout. Callers obtain it through static
 * inflate and bind methods, all of which resolve to that layout id. Its constructor receives a
 * description text view, a ShapeView and a title text view but keeps none of them. The handle
 * therefore exposes only what ViewDataBinding itself provides, such as the root.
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

import com.hjq.shape.view.ShapeView;
import com.garrilix.xkcd.R;

public abstract class ItemBirthdayPasswordListBinding extends ViewDataBinding {
  /**
   * The views arrive in the order descTv, itemView1, titleTv, taken from the subclass's mapped
   * slots.
   */
  protected ItemBirthdayPasswordListBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount, TextView descTv, ShapeView itemView1, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemBirthdayPasswordListBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBirthdayPasswordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBirthdayPasswordListBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable Object component) {
    // Every inflate overload ends here with the item_birthday_password_list layout id.
    return ViewDataBinding.<ItemBirthdayPasswordListBinding>inflateInternal(inflater, R.layout.item_birthday_password_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBirthdayPasswordListBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
    return ViewDataBinding.<ItemBirthdayPasswordListBinding>inflateInternal(inflater, R.layout.item_birthday_password_list, null, false, component);
  }

  public static ItemBirthdayPasswordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBirthdayPasswordListBinding bind(@NonNull View view,
                                                     @Nullable Object component) {
    // The view must be the root of an item_birthday_password_list layout; the result is cast to
    // this type.
    return (ItemBirthdayPasswordListBinding)bind(component, view, R.layout.item_birthday_password_list);
  }
}
