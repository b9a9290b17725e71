/*
 * Abstract binding type for the tool_about_us_fragment layout, exposing the included title bar
 * binding and the aboutUsLayout container and holding a bindable proxyClick slot. Static bind and
 * inflate pass the default component to the legacy variants, which hand the layout id to
 * ViewDataBinding.inflateInternal or bind. The abstract setModel and setProxyClick are what
 * setVariable in the generated subclass calls for the vmId and clickId variables.
 */
package com.garrilix.xkcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.ToolTitleBarBinding;
import com.garrilix.xkcd.R;
import com.garrilix.xkcd.ui.fragment.ToolAboutUsFragment;
import com.garrilix.xkcd.viewmodel.ToolAboutUsModel;

public abstract class ToolAboutUsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat aboutUsLayout;

  /**
   * Set through setProxyClick; the generated subclass reads it only when aboutUsLayout is clicked,
   * so a null value makes that click do nothing.
   */
  @Bindable
  protected ToolAboutUsFragment.ProxyClick proxyClick;

  /**
   * Binding of the included tool_title_bar layout from the library module, kept so the subclass
   * can cascade invalidation, the lifecycle owner and pending bindings to it.
   */
  @NonNull
  public final ToolTitleBarBinding titleBar;

  /**
   * appCompatImageView4, textView5 and view2 are accepted but not stored; only titleBar and
   * aboutUsLayout become fields.
   */
  protected ToolAboutUsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView4, ToolTitleBarBinding titleBar,
      LinearLayoutCompat aboutUsLayout, TextView textView5, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.aboutUsLayout = aboutUsLayout;
  }

  public static ToolAboutUsFragmentBinding bind(@NonNull View view) {
    return bindLegacy(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolAboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflateLegacy(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolAboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateLegacy(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ToolAboutUsFragmentBinding inflateLegacy(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the root.
    return ViewDataBinding.<ToolAboutUsFragmentBinding>inflateInternal(inflater, R.layout.tool_about_us_fragment, null, false, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ToolAboutUsFragmentBinding inflateLegacy(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ToolAboutUsFragmentBinding>inflateInternal(inflater, R.layout.tool_about_us_fragment, container, attachToParent, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ToolAboutUsFragmentBinding bindLegacy(@NonNull View view, @Nullable Object component) {
    return (ToolAboutUsFragmentBinding)bind(component, view, R.layout.tool_about_us_fragment);
  }

  public abstract void setModel(@Nullable ToolAboutUsModel model);

  public abstract void setProxyClick(@Nullable ToolAboutUsFragment.ProxyClick proxyClick);
}
