/*
 * Concrete binding for the withdrawal-success dialog: it maps the layout's eleven slots to views,
 * installs two click listeners that forward to the controller's confirm and close, and renders the
 * withdrawal type as a text plus a start-side icon. Setters and invalidateAll mark bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings takes and clears those
 * bits, then updates only what the set bits cover. Bit 0x4 means full refresh and 0x2 a new
 * withdrawal type. Bit 0x1 means a new controller, which changes no view because the controller is
 * read when a click arrives.
 */
package com.ralrolio.common_business.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrolio.common_business.BR;
import com.ralrolio.common_business.R;
import com.ralrolio.common_business.ninelottery.dialog.NewTwoWithdrawSuccessDialog;

import unnamed.ClickListenerWrapper;

public class DialogNewTwoWithdrawSuccessCommonBindingImpl extends DialogNewTwoWithdrawSuccessCommonBinding implements ClickListenerWrapper.ChildClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Only views without a binding tag need an id entry here; slots 1 to 3 (type text, confirm
     * button, close image) are found by tag instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_title, 4);
        sViewsWithIds.put(R.id.scl_main, 5);
        sViewsWithIds.put(R.id.v_line_one, 6);
        sViewsWithIds.put(R.id.iv_withdraw_certificate, 7);
        sViewsWithIds.put(R.id.tv_money, 8);
        sViewsWithIds.put(R.id.tv_withdraw_tip, 9);
        sViewsWithIds.put(R.id.fl_ad_container, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public DialogNewTwoWithdrawSuccessCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 11 because the highest slot used, fl_ad_container, is index 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogNewTwoWithdrawSuccessCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional: each slot is cast to the type at that parameter position, so
        // reordering them would give a view to the wrong field or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // Clears the binding tags that let mapping find these views; the views keep working
        // untagged.
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnConfirm.setTag(null);
        this.tvWithdrawType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListenerWrapper(this, 1);
        mCallback2 = new ClickListenerWrapper(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 also re-renders the withdrawal type, since executeBindings tests the
            // 0x6 mask, so a full refresh needs no 0x2.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralrolio.common_business.ninelottery.dialog.NewTwoWithdrawSuccessDialog.Controller) variable);
        }
        else if (BR.withdrawType == variableId) {
            setWithdrawType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithdrawType(@Nullable java.lang.Integer withdrawType) {
        this.withdrawType = withdrawType;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass redraws the type text and icon
            // without touching the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.withdrawType);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable NewTwoWithdrawSuccessDialog.Controller viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x1; setting it only keeps hasPendingBindings true
            // until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onChildClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ralrolio.common_business.ninelottery.dialog.NewTwoWithdrawSuccessDialog.Controller viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // Any source id other than 1 or 2 falls through with no effect.
        if (sourceId == 1) {
            if (viewModelJavaLangObjectNull) {
                viewModel.confirm();
            }
        } else if (sourceId == 2) {
            if (viewModelJavaLangObjectNull) {
                viewModel.close();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are taken; a setWithdrawType that lands afterwards sets 0x2 again,
        // so the next pass picks up the newer value.
        java.lang.Integer withdrawType = this.withdrawType;

        boolean isWechat = false;
        java.lang.String withdrawTypeText = null;
        Drawable withdrawTypeDrawable = null;

        // Example: the first pass after construction sees 0x4, and 0x4 & 0x6 is non-zero, so the
        // type is rendered. A later pass that holds only 0x1 skips this block and the listener
        // block.
        if ((dirtyFlags & 0x6L) != 0) {

            // withdraw type 1 is WeChat, anything else Alipay
            isWechat = ViewDataBinding.safeUnbox(withdrawType) == 1;
            if((dirtyFlags & 0x6L) != 0) {
                if(isWechat) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(isWechat) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                withdrawTypeText = isWechat ? "\u5fae\u4fe1\u63d0\u73b0" : "\u652f\u4ed8\u5b9d\u63d0\u73b0";

                // Loaded with the text view's own context so the icon resolves against that view's
                // theme; AppCompatResources also handles vector drawables on older API levels.
                withdrawTypeDrawable = AppCompatResources.getDrawable(this.tvWithdrawType.getContext(), isWechat ? R.drawable.icon_withdraw_wechat : R.drawable.ic_alipay_corner);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full refresh, because neither listener object changes after
            // construction.
            this.ivClose.setOnClickListener(mCallback2);
            this.btnConfirm.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Text and icon are both derived from the same isWechat, so one mask gates both and
            // they cannot drift apart.
            TextViewBindingAdapter.setText(this.tvWithdrawType, withdrawTypeText);
            TextViewBindingAdapter.setDrawableStart(this.tvWithdrawType, withdrawTypeDrawable);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): withdrawType
        flag 2 (0x4L): null
        flags 3-6 (0x8L-0x40L): branches of withdrawType == 1
    flag mapping end*/
}
