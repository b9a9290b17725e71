/*
 * Builds the concrete binding for main_charge_item_layout. It turns the layout's view tree into an
 * array of views and hands them, cast to their types, to the parent constructor. The static table
 * sViewsWithIds gives each view id a slot, and mapBindings walks the root's tree to fill a 61-cell
 * array, with the root itself in slot 0. The layout has no bound variables or observed fields, so
 * the dirty flag only records whether a rebind was requested. Every method that reads or writes
 * that flag does so under the instance lock.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.walk.R;

public class MainChargeItemLayoutBindingImpl extends MainChargeItemLayoutBinding {

    /**
     * This is null, so mapBindings has no included binding layouts to create for this tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids from R.id, and values are indexes into the bindings array. Looking up an
     * id gives the cell where mapBindings stores that view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 60 must stay unique and below the array size passed to mapBindings. A
        // duplicate slot would make two ids share one array cell.
        sViewsWithIds.put(R.id.main_user_info_lay, 1);
        sViewsWithIds.put(R.id.guideline1, 2);
        sViewsWithIds.put(R.id.step_lay, 3);
        // For example, the view with id battery_view lands in bindings[4]. The constructor casts
        // it to HomeBatteryView and passes it as the batteryView argument.
        sViewsWithIds.put(R.id.battery_view, 4);
        sViewsWithIds.put(R.id.coinFlowEffectView, 5);
        sViewsWithIds.put(R.id.guideline3, 6);
        sViewsWithIds.put(R.id.guideline4, 7);
        sViewsWithIds.put(R.id.task_lay_left_top, 8);
        sViewsWithIds.put(R.id.task_gold_left_top, 9);
        sViewsWithIds.put(R.id.task_gold_left_top_tag, 10);
        sViewsWithIds.put(R.id.guide_3_left_top_position, 11);
        sViewsWithIds.put(R.id.task_name_left_top, 12);
        sViewsWithIds.put(R.id.task_lay_left_bottom, 13);
        sViewsWithIds.put(R.id.guide_3_left_bottom_position, 14);
        sViewsWithIds.put(R.id.task_gold_left_bottom, 15);
        sViewsWithIds.put(R.id.task_gold_left_bottom_tag, 16);
        sViewsWithIds.put(R.id.task_name_left_bottom, 17);
        sViewsWithIds.put(R.id.task_lay_right_top, 18);
        sViewsWithIds.put(R.id.guide_3_right_top_position, 19);
        sViewsWithIds.put(R.id.task_gold_right_top, 20);
        sViewsWithIds.put(R.id.task_gold_right_top_tag, 21);
        sViewsWithIds.put(R.id.task_name_right_top, 22);
        sViewsWithIds.put(R.id.task_lay_right_bottom, 23);
        sViewsWithIds.put(R.id.guide_4_right_top_position, 24);
        sViewsWithIds.put(R.id.task_gold_right_bottom, 25);
        sViewsWithIds.put(R.id.task_gold_right_bottom_tag, 26);
        sViewsWithIds.put(R.id.task_name_right_bottom, 27);
        sViewsWithIds.put(R.id.count_down_lay_1, 28);
        sViewsWithIds.put(R.id.count_down_img_1, 29);
        sViewsWithIds.put(R.id.count_down_view_1, 30);
        sViewsWithIds.put(R.id.count_down_tips_1, 31);
        sViewsWithIds.put(R.id.clickCashRedLav, 32);
        sViewsWithIds.put(R.id.clickCashRedTipsTv, 33);
        sViewsWithIds.put(R.id.guideline2, 34);
        sViewsWithIds.put(R.id.clickGetGoldLay, 35);
        sViewsWithIds.put(R.id.guide_1_position, 36);
        sViewsWithIds.put(R.id.clickGetGoldTv, 37);
        sViewsWithIds.put(R.id.clickGetGoldTv2, 38);
        sViewsWithIds.put(R.id.clickGetGoldShouZhiTv, 39);
        sViewsWithIds.put(R.id.iv_disable_charge_get_gold, 40);
        sViewsWithIds.put(R.id.unClickGetGoldTv, 41);
        // The id chargeGoldHintTextView feeds the parent's chargeGoldHintTv field through slot 42.
        sViewsWithIds.put(R.id.chargeGoldHintTextView, 42);
        sViewsWithIds.put(R.id.chargeGoldAnimationTv, 43);
        sViewsWithIds.put(R.id.stepClickGetGoldBtn, 44);
        sViewsWithIds.put(R.id.chb_img, 45);
        sViewsWithIds.put(R.id.qd_img, 46);
        sViewsWithIds.put(R.id.charge_img, 47);
        sViewsWithIds.put(R.id.uidTv, 48);
        sViewsWithIds.put(R.id.top_bar_lay, 49);
        sViewsWithIds.put(R.id.withdraw_lay, 50);
        sViewsWithIds.put(R.id.guide_2_position, 51);
        sViewsWithIds.put(R.id.goldCoinIv, 52);
        sViewsWithIds.put(R.id.userGoldTv, 53);
        sViewsWithIds.put(R.id.withdrawTv, 54);
        sViewsWithIds.put(R.id.helpTv, 55);
        sViewsWithIds.put(R.id.feedback_tv, 56);
        sViewsWithIds.put(R.id.cl_main, 57);
        sViewsWithIds.put(R.id.vf_app_flow, 58);
        sViewsWithIds.put(R.id.chargeGoldLottie, 59);
        sViewsWithIds.put(R.id.chargeTipsTv, 60);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The view tree is mapped here and the filled array is passed to the private constructor
     * through this(...). This is how the array gets built before super runs, since Java allows no
     * statements ahead of a constructor call.
     */
    public MainChargeItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 61 = root slot 0 plus the 60 id slots (1 to 60). Adding an id here means raising this
        // count by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the real class of the view at that slot. A layout change that swaps a
     * widget type makes the cast throw ClassCastException here, at construction time.
     */
    private MainChargeItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which is why
        // onFieldChange below has no cases.
        super(bindingComponent, root, 0
            , (com.garrilix.walk.home.view.HomeBatteryView) bindings[4]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (com.airbnb.lottie.LottieAnimationView) bindings[32]
            , (com.hjq.shape.view.ShapeTextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (com.airbnb.lottie.LottieAnimationView) bindings[39]
            , (com.airbnb.lottie.LottieAnimationView) bindings[37]
            , (com.airbnb.lottie.LottieAnimationView) bindings[38]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (cn.iwgang.countdownview.CountdownView) bindings[30]
            , (com.hjq.shape.view.ShapeTextView) bindings[56]
            , (android.widget.ImageView) bindings[52]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.LinearLayout) bindings[55]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (com.garrilix.common.widget.StatusBarHeightView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[53]
            , (android.widget.ViewFlipper) bindings[58]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[50]
            , (com.hjq.shape.view.ShapeTextView) bindings[54]
            , (com.airbnb.lottie.LottieAnimationView) bindings[59]
            , (android.widget.TextView) bindings[60]
            );
        // Slot 0 holds the root view, which this cast requires to be a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag below records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flag value with 0x1 and schedules a rebind, so the
        // binding starts out pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is nothing separate to track. Any nonzero
                // value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the synchronized block, so the lock is held only while the flag
        // is written.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag stays nonzero from construction or invalidateAll until executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled here. The value is ignored, and true is returned for every
        // id, including unknown ones.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because, with a local field count of 0, no field ids are registered.
        // Returning false reports that nothing changed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // no bound variables: only clear the dirty flags
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
