/*
 * Concrete binding for the zfb variant of the lottery fragment layout. It assigns each view id a
 * slot, lets mapBindings fill the array from the root, and forwards the views to the parent
 * constructor in parameter order. A single dirty bit, set at construction and by invalidateAll,
 * makes executeBindings apply a fixed size binding to the top image. Its structure matches
 * FragmentNineLotteryBindingImpl except for the id table, the slot count and the literal size
 * arguments.
 */
package com.ralrolio.common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;

import unnamed.ViewBindingAdapters;

public class FragmentNineLotteryZfbBindingImpl extends FragmentNineLotteryZfbBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slot 1 is the top image, which has no id entry, so ids start at
        // 2.
        sViewsWithIds.put(R.id.fl_status_bar, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.select_ll, 4);
        sViewsWithIds.put(R.id.choose_auto, 5);
        sViewsWithIds.put(R.id.back_iv, 6);
        sViewsWithIds.put(R.id.desc_tv, 7);
        sViewsWithIds.put(R.id.start_iv, 8);
        sViewsWithIds.put(R.id.start_tv, 9);
        sViewsWithIds.put(R.id.tip_tv, 10);
        sViewsWithIds.put(R.id.marquee_ll, 11);
        sViewsWithIds.put(R.id.marqueeTv, 12);
        sViewsWithIds.put(R.id.residue_times_lay, 13);
        sViewsWithIds.put(R.id.residue_times, 14);
        sViewsWithIds.put(R.id.lottery_grid_view, 15);
        sViewsWithIds.put(R.id.add_times_tv, 16);
        sViewsWithIds.put(R.id.rule_top_iv, 17);
        sViewsWithIds.put(R.id.rule_tv, 18);
        sViewsWithIds.put(R.id.adContainer, 19);
        sViewsWithIds.put(R.id.circleRuleTv, 20);
        sViewsWithIds.put(R.id.lottery_animation_lay, 21);
        sViewsWithIds.put(R.id.lottery_animation_view, 22);
    }

    public FragmentNineLotteryZfbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 slots cover the root, the top image and 21 ids, which is indices 0 to 22. The
        // count must exceed every index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentNineLotteryZfbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not slot order. adContainer comes first from slot
        // 19, cardBg from slot 1, and startImage from slot 8.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (android.widget.GridView) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (com.ralrolio.common_business.widget.marqueeview.MarqueeView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // The top image and root are found without id entries, and their tags are cleared after
        // lookup.
        this.topImage.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules a pass, so the top image is sized once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under one lock. An invalidateAll that arrives later
            // sets the bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag used. These literal arguments differ from the ones
        // FragmentNineLotteryBindingImpl passes for its top image.
        if ((dirtyFlags & 0x1L) != 0) {
            // size binding declared on the top image in the layout
            ViewBindingAdapters.bindSize(topImage, 360, 500, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
