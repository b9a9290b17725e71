/*
 * Exposes typed fields for the views of the fragment_nine_lottery layout, plus static entry points
 * that inflate or bind that layout through the data binding library. The library resolves the
 * layout id to the concrete subclass. That subclass locates the views and passes them, by
 * position, to the protected constructor. The constructor takes nineteen views and keeps fifteen
 * as fields. Some are stored under names that differ from their parameters.
 */
package com.ralrolio.common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrolio.common_business.R;
import com.ralrolio.common_business.widget.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public abstract class FragmentNineLotteryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView addTimesTv;

  @NonNull
  public final ImageView backIv;

  /**
   * Holds the view passed as cardBg. The subclass applies a size binding to it on each binding
   * pass triggered by invalidateAll.
   */
  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView chooseAuto;

  @NonNull
  public final FrameLayout lotteryAnimationLayout;

  /**
   * Holds the view passed as statusBarLayout, which the subclass takes from the fl_status_bar id.
   */
  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final LottieAnimationView lotteryAnimationView;

  @NonNull
  public final GridView lotteryGridView;

  /**
   * Filled from slot 0 of the mapped views, so it is the layout's root view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout marqueeLayout;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final TextView residueTimes;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final ImageView startIv;

  /**
   * The subclass casts views by slot and passes them in this exact parameter order, so reordering
   * parameters here would assign the wrong views. back, banner, circleRuleTv and residueTimesLay
   * are accepted but not stored.
   */
  protected FragmentNineLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, TextView addTimesTv, LinearLayout back, ImageView backIv,
      Banner banner, ImageView cardBg, ImageView chooseAuto, TextView circleRuleTv,
      FrameLayout statusBarLayout, FrameLayout lotteryAnimationLayout,
      LottieAnimationView lotteryAnimationView, GridView lotteryGridView, RelativeLayout rootLayout,
      LinearLayout marqueeLayout, MarqueeView marqueeView, TextView residueTimes,
      LinearLayout residueTimesLay, LinearLayout selectLayout, ImageView startImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.addTimesTv = addTimesTv;
    this.backIv = backIv;
    this.topImage = cardBg;
    this.chooseAuto = chooseAuto;
    this.lotteryAnimationLayout = lotteryAnimationLayout;
    this.flStatusBar = statusBarLayout;
    this.lotteryAnimationView = lotteryAnimationView;
    this.lotteryGridView = lotteryGridView;
    this.rootLayout = rootLayout;
    this.marqueeLayout = marqueeLayout;
    this.marqueeView = marqueeView;
    this.residueTimes = residueTimes;
    this.selectLayout = selectLayout;
    // The startImage argument is exposed under the name startIv.
    this.startIv = startImage;
  }

  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component via the two-argument overload, so the view is inflated with no
    // parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the next one. inflateInternal inflates the layout by id
    // and returns the binding mapped to it.
    return ViewDataBinding.<FragmentNineLotteryBinding>inflateInternal(inflater, R.layout.fragment_nine_lottery, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNineLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNineLotteryBinding>inflateInternal(inflater, R.layout.fragment_nine_lottery, null, false, component);
  }

  public static FragmentNineLotteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNineLotteryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding for the view.
    return (FragmentNineLotteryBinding)bind(component, view, R.layout.fragment_nine_lottery);
  }
}
