/*
 * Declares the typed handle for the fragment_log_out layout: public references to the included
 * title bar, a linear layout, a text view and a web view, plus two bindable variables, a
 * LogOutViewModel and a click proxy. Callers get an instance from one of the static inflate or
 * bind methods, all of which resolve to the same layout id. They then hand in the variables
 * through the abstract setters, which the concrete subclass turns into view updates on its next
 * rebind.
 */
package com.garrilix.xkcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.TitleBarBinding;
import com.garrilix.common.webview.JLWebView;
import com.garrilix.xkcd.R;
import com.garrilix.xkcd.ui.fragment.ToolLogOutFragment;
import com.garrilix.xkcd.viewmodel.LogOutViewModel;

public abstract class FragmentLogOutBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final JLWebView webView;

  /**
   * May be null; the subclass reads its loading and enabled LiveData during a rebind, and with no
   * view model both values count as false.
   */
  @Bindable
  protected LogOutViewModel viewModel;

  /**
   * Read only when a click arrives, so replacing it needs no rebind; while it is null, clicks are
   * dropped.
   */
  @Bindable
  protected ToolLogOutFragment.ProxyClick proxyClick;

  /**
   * The views arrive already located in the inflated tree; the subclass pulls them from its mapped
   * bindings array.
   */
  protected FragmentLogOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TitleBarBinding titleBar, LinearLayout linearLayout, TextView textView,
                                  JLWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable LogOutViewModel viewModel);

  public abstract void setProxyClick(@Nullable ToolLogOutFragment.ProxyClick proxyClick);

  @NonNull
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object component) {
    // Every inflate overload ends here, so the layout id appears in one place.
    return ViewDataBinding.<FragmentLogOutBinding>inflateInternal(inflater, R.layout.fragment_log_out, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
    return ViewDataBinding.<FragmentLogOutBinding>inflateInternal(inflater, R.layout.fragment_log_out, null, false, component);
  }

  public static FragmentLogOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogOutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_log_out layout; the result is cast to this type.
    return (FragmentLogOutBinding)bind(component, view, R.layout.fragment_log_out);
  }
}
