/*
 * Abstract binding type for the tool_fragment_main layout, exposing the progress bar, wave view,
 * three recycler views, two text views and one image view as public fields and holding a bindable
 * viewModel. Static bind and inflate pass DataBindingUtil's default component to the legacy
 * variants, which give the layout id to ViewDataBinding.inflateInternal or bind and cast the
 * result. setProxyClick and setViewModel are left to the generated subclass.
 */
package com.garrilix.xkcd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeRecyclerView;
import com.garrilix.xkcd.R;
import com.garrilix.xkcd.ui.fragment.ToolMainFragment;
import com.garrilix.xkcd.viewmodel.ToolMainViewModel;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.yangp.ypwaveview.YPWaveView;

public abstract class ToolFragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final ShapeRecyclerView rclBatteryInfo;

  @NonNull
  public final RecyclerView rclPhoneInfo;

  @NonNull
  public final RecyclerView rclPhoneInfoSecond;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  @Bindable
  protected ToolMainViewModel viewModel;

  @NonNull
  public final YPWaveView waveView;

  /**
   * Eleven views arrive; the imageView field is set from the addImageView argument, while
   * appCompatImageView, the imageView argument and clsgl are not stored.
   */
  protected ToolFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView addImageView, AppCompatImageView appCompatImageView,
      AppCompatImageView imageView, CircularProgressBar circularProgressBar,
      ShapeRecyclerView shapeRecyclerView, RecyclerView recyclerView,
      RecyclerView secondRecyclerView, TextView titleTextView, TextView valueTextView, TextView clsgl,
      YPWaveView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = addImageView;
    this.circularProgressBar = circularProgressBar;
    // rclBatteryInfo comes from the shapeRecyclerView argument, and rclPhoneInfo and
    // rclPhoneInfoSecond from the two plain recycler views in that order.
    this.rclBatteryInfo = shapeRecyclerView;
    this.rclPhoneInfo = recyclerView;
    this.rclPhoneInfoSecond = secondRecyclerView;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
    this.waveView = waveView;
  }

  public static ToolFragmentMainBinding bind(@NonNull View view) {
    return bindLegacy(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // attachToParent true adds the root to container; false uses container only for layout
    // parameters.
    return inflateLegacy(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateLegacy(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ToolFragmentMainBinding inflateLegacy(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent for layout parameters.
    return ViewDataBinding.<ToolFragmentMainBinding>inflateInternal(inflater, R.layout.tool_fragment_main, null, false, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ToolFragmentMainBinding inflateLegacy(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentMainBinding>inflateInternal(inflater, R.layout.tool_fragment_main, container, attachToParent, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ToolFragmentMainBinding bindLegacy(@NonNull View view, @Nullable Object component) {
    // The base bind picks the generated binding by layout id; the cast assumes the view's layout
    // is tool_fragment_main.
    return (ToolFragmentMainBinding)bind(component, view, R.layout.tool_fragment_main);
  }

  /**
   * Both setters are abstract; a subclass must store the values and trigger rebinds itself.
   */
  public abstract void setProxyClick(@Nullable ToolMainFragment.ClickProxy CP);

  public abstract void setViewModel(@Nullable ToolMainViewModel vm);
}
