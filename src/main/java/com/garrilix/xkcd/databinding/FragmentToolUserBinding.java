/*
 * Typed handle for the fragment_tool_user layout, exposing the avatar image, the data RecyclerView
 * and the id text view found in it. Instances come from the static inflate and bind methods, all
 * of which resolve to that layout id. No bindable variables are declared, so callers fill these
 * views directly.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.xkcd.R;

public abstract class FragmentToolUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView rclData;

  @NonNull
  public final TextView idTextView;

  /**
   * Receives five views from the subclass's mapped slots and keeps three of them as fields.
   */
  protected FragmentToolUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView avatarImageView, RecyclerView dataRecyclerView,
                                    TextView idTextView, TextView moreTextView, TextView nameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = avatarImageView;
    this.rclData = dataRecyclerView;
    this.idTextView = idTextView;
  }

  @NonNull
  public static FragmentToolUserBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolUserBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
    // Every inflate overload ends here with the fragment_tool_user layout id.
    return ViewDataBinding.<FragmentToolUserBinding>inflateInternal(inflater, R.layout.fragment_tool_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentToolUserBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
    return ViewDataBinding.<FragmentToolUserBinding>inflateInternal(inflater, R.layout.fragment_tool_user, null, false, component);
  }

  public static FragmentToolUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_tool_user layout; the result is cast to this type.
    return (FragmentToolUserBinding)bind(component, view, R.layout.fragment_tool_user);
  }
}
