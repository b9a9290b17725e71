/*
 * Concrete wallet-screen binding. It maps the 18 slots of the inflated layout, hands the views to
 * the base constructor and keeps the included default-page binding as its one observed nested
 * binding. Setters record which variable changed as a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under a lock, forwards only the changed values
 * into layoutDefaultPage and runs that binding too. A clickHandler change in the nested binding
 * comes back through onFieldChange and also marks this binding dirty.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

public class FragmentUserWalletBindingImpl extends FragmentUserWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, whose include of layout_default_page fills slot 1. The total of 18
        // must cover the highest slot used below, which is 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_default_page"},
            new int[] {1},
            new int[] {com.garrilix.common.R.layout.layout_default_page});
        // Maps each view id to its slot in the bindings array. Slots 2 to 17 are the ones the
        // private constructor casts to view types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 2);
        sViewsWithIds.put(R.id.cl_title_bar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_withdraw_detail, 6);
        sViewsWithIds.put(R.id.pull_refresh_layout, 7);
        sViewsWithIds.put(R.id.nsl_withdraw_task, 8);
        sViewsWithIds.put(R.id.v_bg, 9);
        sViewsWithIds.put(R.id.tv_withdrawAble_title, 10);
        sViewsWithIds.put(R.id.tv_withdrawAble_num, 11);
        sViewsWithIds.put(R.id.tv_btn_withdraw, 12);
        sViewsWithIds.put(R.id.cl_bottom_withdraw, 13);
        sViewsWithIds.put(R.id.tv_challenge_withdraw_title, 14);
        sViewsWithIds.put(R.id.tv_description, 15);
        sViewsWithIds.put(R.id.rv_task, 16);
        sViewsWithIds.put(R.id.tv_no_data, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentUserWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the Object array that the private
        // constructor casts. A view placed in the wrong slot would fail there with
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentUserWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. It matches the single case 0 handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.garrilix.common.widget.PullRefreshLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.garrilix.common.widget.StrokeTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[9]
            );
        // Marks the included binding as contained in this one, so this binding drives its updates.
        setContainedBinding(this.layoutDefaultPage);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root is tagged with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes both variables even while
        // both are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, and both masks in executeBindings include it, so a full
                // invalidation rebinds pageState and walletState. The bits are replaced here
                // rather than ORed in.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well, so it also binds again from scratch.
        layoutDefaultPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own flags are read under the same lock that the setters use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it.
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.pageState == variableId) {
            setPageState((com.garrilix.common.network.DefaultPageState) variable);
        }
        else if (BR.walletState == variableId) {
            setWalletState((com.garrilix.common.network.ApiResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageState(@Nullable com.garrilix.common.network.DefaultPageState PageState) {
        // The field is written before the flag, so a rebind triggered by the flag reads the new
        // value.
        this.pageState = PageState;
        synchronized(this) {
            // 0x2 marks pageState. It is ORed in so that flags set by other setters before the
            // next rebind are kept.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells listeners on this binding that pageState changed.
        // requestRebind then schedules executeBindings instead of running it now.
        notifyPropertyChanged(BR.pageState);
        super.requestRebind();
    }
    @Override
    public void setWalletState(@Nullable com.garrilix.common.network.ApiResult WalletState) {
        this.walletState = WalletState;
        synchronized(this) {
            // 0x4 marks walletState. For example, a walletState change alone gives 0x4, which
            // passes the 0xc mask but not 0xa, so only walletState is pushed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.walletState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its observations follow this binding's
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is layoutDefaultPage, the only observed field, as declared by the
            // count of 1 passed to the constructor.
            case 0 :
                return onChangeLayoutDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        // An unknown local field reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeLayoutDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding LayoutDefaultPage, int fieldId) {
        // Only a clickHandler change on the included binding is reported. It sets 0x1, which no
        // mask in executeBindings tests, so the rebind it causes only reaches executeBindingsOn.
        if (fieldId == BR.clickHandler) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter that runs during the
            // rest of this method sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once, so both checks below use the same values even if a setter
        // runs in the meantime.
        com.garrilix.common.network.DefaultPageState pageState = this.pageState;
        com.garrilix.common.network.ApiResult walletState = this.walletState;

        // 0xc is walletState (0x4) or full invalidation (0x8). For example, dirtyFlags 0x2 gives
        // 0x2 & 0xc = 0, so walletState is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
                this.layoutDefaultPage.setWalletState(walletState);
        }
        // 0xa is pageState (0x2) or full invalidation (0x8). After invalidateAll, 0x8 & 0xa = 0x8
        // passes, so the first bind sets both values.
        if ((dirtyFlags & 0xaL) != 0) {
                this.layoutDefaultPage.setPageState(pageState);
        }
        // Runs the included binding's pending work now, after it has received the new values.
        executeBindingsOn(layoutDefaultPage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutDefaultPage
        flag 1 (0x2L): pageState
        flag 2 (0x4L): walletState
        flag 3 (0x8L): null
    flag mapping end*/
}
