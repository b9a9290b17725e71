package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Binding for R.layout.fragment_answer_lottery.
 */
public abstract class FragmentAnswerLotteryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flTop;

  @NonNull
  public final android.widget.ImageView ivBg;

  @NonNull
  public final com.garrilix.common.widget.StrokeTextView tvStrokeTitle;

  @NonNull
  public final android.widget.FrameLayout flTranslucent;

  @NonNull
  public final android.widget.RelativeLayout rlWheel;

  @NonNull
  public final android.widget.ImageView lotteryDzIv;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView textTv1;

  @NonNull
  public final android.widget.TextView titleTv;

  @NonNull
  public final android.widget.ImageView ivPointer;

  @NonNull
  public final com.garrilix.common.widget.wheelsurfview.WheelSurfView wheelSurfView;

  @Bindable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel viewModel;

  @Bindable
  protected com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment fragment;

  protected FragmentAnswerLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flTop,
      android.widget.ImageView ivBg,
      com.garrilix.common.widget.StrokeTextView tvStrokeTitle,
      android.widget.FrameLayout flTranslucent,
      android.widget.RelativeLayout rlWheel,
      android.widget.ImageView lotteryDzIv,
      com.hjq.shape.view.ShapeTextView textTv1,
      android.widget.TextView titleTv,
      android.widget.ImageView ivPointer,
      com.garrilix.common.widget.wheelsurfview.WheelSurfView wheelSurfView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTop = flTop;
    this.ivBg = ivBg;
    this.tvStrokeTitle = tvStrokeTitle;
    this.flTranslucent = flTranslucent;
    this.rlWheel = rlWheel;
    this.lotteryDzIv = lotteryDzIv;
    this.textTv1 = textTv1;
    this.titleTv = titleTv;
    this.ivPointer = ivPointer;
    this.wheelSurfView = wheelSurfView;
  }

  public abstract void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel viewModel);

  @Nullable
  public com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setFragment(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment fragment);

  @Nullable
  public com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment getFragment() {
    return fragment;
  }

  @NonNull
  public static FragmentAnswerLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerLotteryBinding>inflateInternal(inflater, R.layout.fragment_answer_lottery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnswerLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerLotteryBinding>inflateInternal(inflater, R.layout.fragment_answer_lottery, null, false, component);
  }

  public static FragmentAnswerLotteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerLotteryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAnswerLotteryBinding)bind(component, view, R.layout.fragment_answer_lottery);
  }
}
