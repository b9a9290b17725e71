/*
 * Declares the abstract binding for the activity_web layout. It holds final references to the
 * layout's views and to the bindings of its two included layouts, plus two bindable values,
 * errorMessage and networkState, whose setters a subclass implements. Callers get an instance
 * through the static inflate or bind methods. All of them resolve to the same layout resource, and
 * when no component is passed they use the default binding component.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.common.databinding.LayoutBaseTitlebarBinding;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.DefaultPageState;
import com.garrilix.common.webview.JLWebView;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final LayoutDefaultPageBinding layoutDefaultPage;

  @NonNull
  public final LayoutBaseTitlebarBinding layoutBaseTitlebar;

  @NonNull
  public final JLWebView jlWebView;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Holds the last message given to setErrorMessage, which the subclass reads on its next rebind
   * and passes on to the included default-page binding.
   */
  @Bindable
  protected String errorMessage;

  /**
   * Holds the last page state given to setNetworkState, which is forwarded to the default-page
   * binding on rebind.
   */
  @Bindable
  protected DefaultPageState networkState;

  /**
   * The generated subclass calls this after it has located the views in the inflated layout;
   * _localFieldCount is the number of observed child objects the base class tracks by index.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent, LayoutDefaultPageBinding layoutDefaultPage,
      LayoutBaseTitlebarBinding layoutBaseTitlebar, JLWebView jlWebView, ProgressBar pbLoad,
      RelativeLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.layoutDefaultPage = layoutDefaultPage;
    this.layoutBaseTitlebar = layoutBaseTitlebar;
    this.jlWebView = jlWebView;
    this.pbLoad = pbLoad;
    this.relativeLayout = relativeLayout;
  }

  public abstract void setErrorMessage(@Nullable String errorMessage);

  public abstract void setNetworkState(@Nullable DefaultPageState networkState);

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns whatever component was set application-wide,
    // which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view rather than inflating a new one, so the view must come from
    // activity_web.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
