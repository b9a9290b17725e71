/*
 * Declares the binding type for the view_home_top_bar layout, which exposes twelve views as final
 * fields and has no binding variables. The constructor copies each view argument into its field
 * after passing the component, root and local field count to ViewDataBinding. Each inflate
 * overload ends in ViewDataBinding.inflateInternal, and each bind overload ends in
 * ViewDataBinding.bind, both with R.layout.view_home_top_bar. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.answer.R;
import com.garrilix.common.widget.StrokeTextView;

/**
 * Binding for R.layout.view_home_top_bar. Field names differ from the layout ids, for example
 * lifeSumText is lifeSumTv and stvRule is stv_rule.
 */
public abstract class ViewHomeTopBarBinding extends ViewDataBinding {
  /**
   * The view with id iv_energy, taken from slot 3.
   */
  @NonNull
  public final AppCompatImageView ivEnergy;

  /**
   * The view with id iv_switch_bg, taken from slot 9.
   */
  @NonNull
  public final AppCompatImageView ivSwitchBg;

  /**
   * The view with id iv_switch_sound, taken from slot 10.
   */
  @NonNull
  public final AppCompatImageView switchSoundIcon;

  /**
   * A Lottie animation view with id lav_time_acceleration, taken from slot 5.
   */
  @NonNull
  public final LottieAnimationView timeAccelerationAnim;

  /**
   * The view with id lifeAddIv, taken from slot 7.
   */
  @NonNull
  public final AppCompatImageView lifeAddIcon;

  @NonNull
  public final StrokeTextView lifeSumText;

  /**
   * The view with id lifeTimeTv, taken from slot 1.
   */
  @NonNull
  public final AppCompatTextView lifeTimeText;

  @NonNull
  public final StrokeTextView stvRule;

  /**
   * The view with id toTxIv, taken from slot 8.
   */
  @NonNull
  public final AppCompatImageView toTxIv;

  /**
   * The view with id txMoneyTv, taken from slot 6.
   */
  @NonNull
  public final AppCompatTextView txMoneyText;

  /**
   * The view with id iv_red_packet, taken from slot 12.
   */
  @NonNull
  public final AppCompatImageView ivRedPacket;

  /**
   * The view with id tv_rent_time, taken from slot 13.
   */
  @NonNull
  public final AppCompatTextView rentTimeText;

  protected ViewHomeTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivEnergy, AppCompatImageView ivSwitchBg,
      AppCompatImageView switchSoundIcon, LottieAnimationView timeAccelerationAnim,
      AppCompatImageView lifeAddIcon, StrokeTextView lifeSumText, AppCompatTextView lifeTimeText,
      StrokeTextView stvRule, AppCompatImageView toTxIv, AppCompatTextView txMoneyText,
      View vLineThree, AppCompatImageView ivRedPacket, AppCompatTextView rentTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEnergy = ivEnergy;
    this.ivSwitchBg = ivSwitchBg;
    this.switchSoundIcon = switchSoundIcon;
    this.timeAccelerationAnim = timeAccelerationAnim;
    this.lifeAddIcon = lifeAddIcon;
    this.lifeSumText = lifeSumText;
    this.lifeTimeText = lifeTimeText;
    this.stvRule = stvRule;
    this.toTxIv = toTxIv;
    this.txMoneyText = txMoneyText;
    this.ivRedPacket = ivRedPacket;
    this.rentTimeText = rentTimeText;
  }

  @NonNull
  public static ViewHomeTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, layout params come from it; with attachToRoot true, the view is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must add the
    // root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding for this layout id is not a
    // ViewHomeTopBarBinding.
    return (ViewHomeTopBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_home_top_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHomeTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewHomeTopBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_home_top_bar, null, false, component);
  }

  public static ViewHomeTopBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from view_home_top_bar rather than inflating a new one.
    return (ViewHomeTopBarBinding)bind(component, view, R.layout.view_home_top_bar);
  }
}
