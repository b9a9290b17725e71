/*
 * Holds typed references to the views of the main_charge_item_layout resource and gives the static
 * ways to obtain them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.main_charge_item_layout. Each bind overload ends in ViewDataBinding.bind with the same
 * layout id. The fields are final and are set once by the protected constructor, which a concrete
 * subclass calls after it has located the views. Callers read the fields directly, and nothing in
 * the class changes them afterwards.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.iwgang.countdownview.CountdownView;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.StatusBarHeightView;
import com.garrilix.walk.R;
import com.garrilix.walk.home.view.HomeBatteryView;

/**
 * Deprecation warnings are suppressed because the non-deprecated inflate and bind overloads
 * delegate to the deprecated overloads that take a component.
 */
@SuppressWarnings("deprecation")
public abstract class MainChargeItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final HomeBatteryView batteryView;
    @NonNull
    public final TextView chargeGoldAnimationTv;
    /**
     * This field is filled from the view with id chargeGoldHintTextView, not chargeGoldHintTv,
     * through slot 42 of the subclass's table. Search the layout for that id when changing it.
     */
    @NonNull
    public final TextView chargeGoldHintTv;
    @NonNull
    public final ShapeTextView clickCashRedTipsTv;
    @NonNull
    public final TextView countDownTips1;
    @NonNull
    public final ShapeTextView feedbackTv;
    @NonNull
    public final LinearLayout helpTv;
    @NonNull
    public final TextView uidTv;
    @NonNull
    public final TextView userGoldTv;
    @NonNull
    public final ShapeTextView withdrawTv;
    @NonNull
    public final ConstraintLayout clMain;
    @NonNull
    public final LottieAnimationView clickCashRedLav;
    @NonNull
    public final ConstraintLayout clickGetGoldLay;
    @NonNull
    public final RelativeLayout countDownLay1;
    /**
     * The taskLay, taskName, taskGold and taskGoldTag groups each come in left-top, left-bottom,
     * right-top and right-bottom variants. Each variant is assigned from its own constructor
     * parameter, so a mixed-up argument puts one corner's view into another corner's field.
     */
    @NonNull
    public final RelativeLayout taskLayLeftBottom;
    @NonNull
    public final RelativeLayout taskLayLeftTop;
    @NonNull
    public final RelativeLayout taskLayRightBottom;
    @NonNull
    public final RelativeLayout taskLayRightTop;
    @NonNull
    public final ShapeLinearLayout withdrawLay;
    @NonNull
    public final AppCompatImageView ivDisableChargeGetGold;
    @NonNull
    public final TextView stepClickGetGoldBtn;
    @NonNull
    public final ImageView chbImg;
    @NonNull
    public final ImageView chargeImg;
    @NonNull
    public final ImageView qdImg;
    @NonNull
    public final TextView taskNameLeftBottom;
    @NonNull
    public final TextView taskNameLeftTop;
    @NonNull
    public final TextView taskNameRightBottom;
    @NonNull
    public final TextView taskNameRightTop;
    @NonNull
    public final TextView unClickGetGoldTv;
    @NonNull
    public final ImageView taskGoldLeftBottom;
    @NonNull
    public final ImageView taskGoldLeftBottomTag;
    @NonNull
    public final ImageView taskGoldLeftTop;
    @NonNull
    public final ImageView taskGoldLeftTopTag;
    @NonNull
    public final ImageView taskGoldRightBottom;
    @NonNull
    public final ImageView taskGoldRightBottomTag;
    @NonNull
    public final ImageView taskGoldRightTop;
    @NonNull
    public final ImageView taskGoldRightTopTag;
    @NonNull
    public final LottieAnimationView clickGetGoldShouZhiTv;
    @NonNull
    public final LottieAnimationView clickGetGoldTv;
    @NonNull
    public final LottieAnimationView clickGetGoldTv2;
    @NonNull
    public final LottieAnimationView coinFlowEffectView;
    /**
     * The type comes from the cn.iwgang countdownview library, so the countdown is driven through
     * that library's API rather than a platform widget's.
     */
    @NonNull
    public final CountdownView countDownView1;
    @NonNull
    public final ViewFlipper vfAppFlow;
    @NonNull
    public final LottieAnimationView chargeGoldLottie;
    @NonNull
    public final TextView chargeTipsTv;

    /**
     * Parameters run in the order in which the subclass's super call casts its bindings array, not
     * in field order. Two parameters of the same type, such as taskNameLeftBottom and
     * taskNameLeftTop, can be swapped without a compile error, and each field then holds the other
     * corner's view. _localFieldCount tells ViewDataBinding how many observable fields to track.
     * The subclass passes 0.
     */
    protected MainChargeItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, HomeBatteryView batteryView, TextView chargeGoldAnimationTv, TextView chargeGoldHintTv, ImageView chargeImg, ImageView chbImg, ConstraintLayout clMain, LottieAnimationView clickCashRedLav, ShapeTextView clickCashRedTipsTv, ConstraintLayout clickGetGoldLay, LottieAnimationView clickGetGoldShouZhiTv, LottieAnimationView clickGetGoldTv, LottieAnimationView clickGetGoldTv2, LottieAnimationView coinFlowEffectView, TextView countDownImg1, RelativeLayout countDownLay1, TextView countDownTips1, CountdownView countDownView1, ShapeTextView feedbackTv, ImageView goldCoinIv,
                                           View guide1Position, View guide2Position, View guide3LeftBottomPosition, View guide3LeftTopPosition, View guide3RightTopPosition, View guide4RightTopPosition, Guideline guideline1, Guideline guideline2, Guideline guideline3, Guideline guideline4, LinearLayout helpTv, AppCompatImageView ivDisableChargeGetGold, ConstraintLayout mainUserInfoLay, ImageView qdImg, TextView stepClickGetGoldBtn, ConstraintLayout stepLay, ImageView taskGoldLeftBottom, ImageView taskGoldLeftBottomTag, ImageView taskGoldLeftTop, ImageView taskGoldLeftTopTag, ImageView taskGoldRightBottom, ImageView taskGoldRightBottomTag, ImageView taskGoldRightTop, ImageView taskGoldRightTopTag,
                                           RelativeLayout taskLayLeftBottom, RelativeLayout taskLayLeftTop, RelativeLayout taskLayRightBottom, RelativeLayout taskLayRightTop, TextView taskNameLeftBottom, TextView taskNameLeftTop, TextView taskNameRightBottom, TextView taskNameRightTop, StatusBarHeightView topBarLay, TextView uidTv, TextView unClickGetGoldTv, TextView userGoldTv, ViewFlipper vfAppFlow, ShapeLinearLayout withdrawLay, ShapeTextView withdrawTv,
                                           LottieAnimationView chargeGoldLottie, TextView chargeTipsTv) {
        // The root view, the binding component and the field count go to ViewDataBinding before
        // any view field is assigned, as Java requires of a super call.
        super(_bindingComponent, _root, _localFieldCount);
        this.batteryView = batteryView;
        this.chargeGoldAnimationTv = chargeGoldAnimationTv;
        this.chargeGoldHintTv = chargeGoldHintTv;
        this.clickCashRedTipsTv = clickCashRedTipsTv;
        this.countDownTips1 = countDownTips1;
        this.feedbackTv = feedbackTv;
        this.helpTv = helpTv;
        this.uidTv = uidTv;
        this.userGoldTv = userGoldTv;
        this.withdrawTv = withdrawTv;
        this.clMain = clMain;
        this.clickCashRedLav = clickCashRedLav;
        this.clickGetGoldLay = clickGetGoldLay;
        this.countDownLay1 = countDownLay1;
        this.taskLayLeftBottom = taskLayLeftBottom;
        this.taskLayLeftTop = taskLayLeftTop;
        this.taskLayRightBottom = taskLayRightBottom;
        this.taskLayRightTop = taskLayRightTop;
        this.withdrawLay = withdrawLay;
        this.ivDisableChargeGetGold = ivDisableChargeGetGold;
        this.stepClickGetGoldBtn = stepClickGetGoldBtn;
        this.chbImg = chbImg;
        this.chargeImg = chargeImg;
        this.qdImg = qdImg;
        this.taskNameLeftBottom = taskNameLeftBottom;
        this.taskNameLeftTop = taskNameLeftTop;
        this.taskNameRightBottom = taskNameRightBottom;
        this.taskNameRightTop = taskNameRightTop;
        this.unClickGetGoldTv = unClickGetGoldTv;
        this.taskGoldLeftBottom = taskGoldLeftBottom;
        this.taskGoldLeftBottomTag = taskGoldLeftBottomTag;
        this.taskGoldLeftTop = taskGoldLeftTop;
        this.taskGoldLeftTopTag = taskGoldLeftTopTag;
        this.taskGoldRightBottom = taskGoldRightBottom;
        this.taskGoldRightBottomTag = taskGoldRightBottomTag;
        this.taskGoldRightTop = taskGoldRightTop;
        this.taskGoldRightTopTag = taskGoldRightTopTag;
        this.clickGetGoldShouZhiTv = clickGetGoldShouZhiTv;
        this.clickGetGoldTv = clickGetGoldTv;
        this.clickGetGoldTv2 = clickGetGoldTv2;
        this.coinFlowEffectView = coinFlowEffectView;
        this.countDownView1 = countDownView1;
        this.vfAppFlow = vfAppFlow;
        this.chargeGoldLottie = chargeGoldLottie;
        this.chargeTipsTv = chargeTipsTv;
    }

    /**
     * The layout is inflated with no parent, so the root view is not attached and gets no layout
     * params from a container. Use the three-argument overload when a parent is known.
     */
    @NonNull
    public static MainChargeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated layout is added to root. With attachToRoot false, root
     * only supplies layout params, and the caller must add the view itself.
     */
    @NonNull
    public static MainChargeItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is taken as a plain Object. The fixed R.layout.main_charge_item_layout
     * argument decides which layout is inflated, whatever the caller passes.
     */
    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static MainChargeItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is generic in its return type, hence the explicit type argument and the
        // suppression of unchecked warnings.
        return ViewDataBinding.<MainChargeItemLayoutBinding>inflateInternal(inflater, R.layout.main_charge_item_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static MainChargeItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This behaves the same as the four-argument form with root set to null and attachToRoot
        // set to false.
        return ViewDataBinding.<MainChargeItemLayoutBinding>inflateInternal(inflater, R.layout.main_charge_item_layout, null, false, component);
    }

    /**
     * This wraps an already inflated view instead of inflating one. The view should be the root of
     * main_charge_item_layout, because the layout id passed below selects the binding that is
     * built.
     */
    public static MainChargeItemLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainChargeItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding returned for this layout id is a
        // MainChargeItemLayoutBinding. Passing a view from a different layout breaks that
        // assumption.
        return (MainChargeItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.main_charge_item_layout);
    }
}
