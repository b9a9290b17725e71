/*
 * Concrete binding for the lottery fragment layout. It maps view ids to array slots, collects the
 * views through mapBindings, and hands them to the parent constructor. One dirty bit drives
 * binding passes. The constructor sets that bit and schedules a pass, and executeBindings consumes
 * it to apply a fixed size binding to the top image.
 */
package com.ralrolio.common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;

import unnamed.ViewBindingAdapters;

public class FragmentNineLotteryBindingImpl extends FragmentNineLotteryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2 because slot 0 is the root and slot 1 is the top image. The top image
        // has no entry in this table and still lands in slot 1.
        sViewsWithIds.put(R.id.fl_status_bar, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.select_ll, 4);
        sViewsWithIds.put(R.id.choose_auto, 5);
        sViewsWithIds.put(R.id.back_iv, 6);
        sViewsWithIds.put(R.id.marquee_ll, 7);
        sViewsWithIds.put(R.id.marqueeTv, 8);
        sViewsWithIds.put(R.id.start_iv, 9);
        sViewsWithIds.put(R.id.residue_times_lay, 10);
        sViewsWithIds.put(R.id.residue_times, 11);
        sViewsWithIds.put(R.id.lottery_grid_view, 12);
        sViewsWithIds.put(R.id.add_times_tv, 13);
        sViewsWithIds.put(R.id.banner, 14);
        sViewsWithIds.put(R.id.adContainer, 15);
        sViewsWithIds.put(R.id.circleRuleTv, 16);
        sViewsWithIds.put(R.id.lottery_animation_lay, 17);
        sViewsWithIds.put(R.id.lottery_animation_view, 18);
    }

    public FragmentNineLotteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 slots cover the root, the top image and the 17 ids, which is indices 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentNineLotteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slots appear out of sequence.
        // adContainer comes first from slot 15, and the top image arrives as the cardBg argument
        // from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.youth.banner.Banner) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[17]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (android.widget.GridView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (com.ralrolio.common_business.widget.marqueeview.MarqueeView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            );
        // These are the two views that mapBindings places without an id entry, and their tags are
        // cleared once they have been found.
        this.topImage.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules a pass. This is what makes executeBindings size the top image
        // once after construction.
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
        // The layout has no variables, so any id is accepted without effect.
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
            // Reading and clearing happen together under the lock. An invalidateAll that arrives
            // later sets the bit again and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag used. Each invalidateAll therefore leads to bindSize being
        // reapplied with the same literal arguments on the next pass.
        if ((dirtyFlags & 0x1L) != 0) {
            // size binding declared on the top image in the layout
            ViewBindingAdapters.bindSize(topImage, 353, 514, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
