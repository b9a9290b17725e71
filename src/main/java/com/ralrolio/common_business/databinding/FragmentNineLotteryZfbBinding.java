/*
 * Exposes typed fields for the views of the fragment_nine_lottery_zfb layout, plus static inflate
 * and bind entry points that hand that layout id to the data binding library. The concrete
 * subclass finds the views and calls the protected constructor with them by position. The
 * constructor takes twenty-three views and keeps thirteen. Unlike FragmentNineLotteryBinding, this
 * type has no fields for the ad container, the added-times text, the residue count or the lottery
 * animation views. It adds ruleTv, startTv and tipTv instead.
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

public abstract class FragmentNineLotteryZfbBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  /**
   * Holds the view passed as cardBg. The subclass sizes it on each binding pass triggered by
   * invalidateAll.
   */
  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView chooseAuto;

  /**
   * Holds the view passed as statusBarLayout, which the subclass takes from the fl_status_bar id.
   */
  @NonNull
  public final FrameLayout flStatusBar;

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
  public final TextView ruleTv;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final ImageView startIv;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final TextView tipTv;

  /**
   * Parameter order must match the positional casts in the subclass. adContainer, addTimesTv,
   * back, circleRuleTv, descTv, lotteryAnimationLayout, lotteryAnimationView, residueTimes,
   * residueTimesLay and ruleTopIv are accepted but not stored.
   */
  protected FragmentNineLotteryZfbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, TextView addTimesTv, LinearLayout back, ImageView backIv,
      ImageView cardBg, ImageView chooseAuto, TextView circleRuleTv, TextView descTv,
      FrameLayout statusBarLayout, FrameLayout lotteryAnimationLayout,
      LottieAnimationView lotteryAnimationView, GridView lotteryGridView, RelativeLayout rootLayout,
      LinearLayout marqueeLayout, MarqueeView marqueeView, TextView residueTimes,
      LinearLayout residueTimesLay, ImageView ruleTopIv, TextView ruleTv,
      LinearLayout selectLayout, ImageView startImage, TextView startTv, TextView tipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.topImage = cardBg;
    this.chooseAuto = chooseAuto;
    this.flStatusBar = statusBarLayout;
    this.lotteryGridView = lotteryGridView;
    this.rootLayout = rootLayout;
    this.marqueeLayout = marqueeLayout;
    this.marqueeView = marqueeView;
    this.ruleTv = ruleTv;
    this.selectLayout = selectLayout;
    // The startImage argument is exposed as startIv.
    this.startIv = startImage;
    this.startTv = startTv;
    this.tipTv = tipTv;
  }

  @NonNull
  public static FragmentNineLotteryZfbBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component via the two-argument overload, giving a view with no parent that
    // is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNineLotteryZfbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNineLotteryZfbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the next one. inflateInternal inflates the layout by id
    // and returns the binding mapped to it.
    return ViewDataBinding.<FragmentNineLotteryZfbBinding>inflateInternal(inflater, R.layout.fragment_nine_lottery_zfb, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNineLotteryZfbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNineLotteryZfbBinding>inflateInternal(inflater, R.layout.fragment_nine_lottery_zfb, null, false, component);
  }

  public static FragmentNineLotteryZfbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNineLotteryZfbBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding for the view.
    return (FragmentNineLotteryZfbBinding)bind(component, view, R.layout.fragment_nine_lottery_zfb);
  }
}
