/*
 * Exposes typed references to the views of the fragment_red_home layout, along with the static
 * entry points that inflate it or attach to it. Each inflate or bind overload that takes no
 * component forwards to its deprecated counterpart with DataBindingUtil's default component. That
 * counterpart hands the layout id to ViewDataBinding, which builds the concrete binding. The
 * constructor is called by a subclass and stores the views into public final fields, so callers
 * see a fixed set of references that never changes afterwards.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.garrilix.walk.R;

public abstract class FragmentRedHomeBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout statusBarLayout;

  @NonNull
  public final TextView itemTaskChanceTv;

  @NonNull
  public final TextView itemTaskNameTv;

  @NonNull
  public final ShapeTextView leftTimesTv;

  @NonNull
  public final ShapeTextView playTv;

  @NonNull
  public final ImageView redStartImage;

  @NonNull
  public final ShapeFrameLayout smallAdLayout;

  @NonNull
  public final ShapeConstraintLayout taskLayout;

  @NonNull
  public final ImageView decorImageOne;

  @NonNull
  public final ImageView decorImageTwo;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the binding tracks; the
   * subclass passes it together with views it has already cast from its mapped array.
   */
  protected FragmentRedHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, FrameLayout statusBarLayout, TextView itemTaskChanceTv,
      ImageView itemTaskIv, TextView itemTaskNameTv, ShapeTextView leftTimesTv,
      ShapeTextView playTv, ImageView redStartImage, ShapeFrameLayout smallAdLayout,
      ShapeView taskBg, ShapeConstraintLayout taskLayout, ImageView taskTopIv, ImageView decorImageOne,
      ImageView decorImageTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.statusBarLayout = statusBarLayout;
    this.itemTaskChanceTv = itemTaskChanceTv;
    this.itemTaskNameTv = itemTaskNameTv;
    this.leftTimesTv = leftTimesTv;
    this.playTv = playTv;
    this.redStartImage = redStartImage;
    this.smallAdLayout = smallAdLayout;
    this.taskLayout = taskLayout;
    this.decorImageOne = decorImageOne;
    this.decorImageTwo = decorImageTwo;
  }

  /**
   * With a parent and attachToRoot false, the parent's layout params are applied to the inflated
   * root without adding it; with true, the root is also added to the parent.
   */
  @NonNull
  public static FragmentRedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root's layout_ attributes are not applied until a caller adds the
   * view to a container.
   */
  @NonNull
  public static FragmentRedHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from fragment_red_home; the binding is located through the layout
   * id rather than by inflating again.
   */
  @NonNull
  public static FragmentRedHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRedHomeBinding>inflateInternal(inflater, R.layout.fragment_red_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRedHomeBinding>inflateInternal(inflater, R.layout.fragment_red_home, null, false, component);
  }

  @Deprecated
  public static FragmentRedHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRedHomeBinding)bind(component, view, R.layout.fragment_red_home);
  }
}
