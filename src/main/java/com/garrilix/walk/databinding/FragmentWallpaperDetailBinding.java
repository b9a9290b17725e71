/*
 * Exposes the wallpaper detail layout's title bar and two frame containers, plus a bindable view
 * model that the layout reads. Callers set the view model and an event handler through abstract
 * setters that a subclass implements. The inflate and bind overloads resolve
 * fragment_wallpaper_detail through ViewDataBinding, using the default component unless one is
 * passed.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.garrilix.walk.R;
import com.garrilix.walk.home.fragment.WallpaperDetailFragment;
import com.garrilix.walk.home.viewmodel.WallpaperDetailViewModel;

public abstract class FragmentWallpaperDetailBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final FrameLayout pagerWrap;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Held for the layout's expressions; null until setViewModel runs.
   */
  @Bindable
  protected WallpaperDetailViewModel viewModel;

  /**
   * The translucentLayout argument is stored as flTranslucent, so subclasses must pass the views
   * in the order listed here.
   */
  protected FragmentWallpaperDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout translucentLayout, FrameLayout pagerWrap,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = translucentLayout;
    this.pagerWrap = pagerWrap;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable WallpaperDetailViewModel viewModel);

  public abstract void setEventHandler(@Nullable WallpaperDetailFragment.ClickProxy eventHandler);

  @NonNull
  public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWallpaperDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWallpaperDetailBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWallpaperDetailBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_detail, null, false, component);
  }

  @Deprecated
  public static FragmentWallpaperDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWallpaperDetailBinding)bind(component, view, R.layout.fragment_wallpaper_detail);
  }
}
