/*
 * Binds a withdrawal result dialog to two inputs. An Integer withdrawType picks which of two icons
 * and which of two fixed strings appear on tvWithdrawTip, and a handler receives the clicks on
 * ivCancel and tvConfirm. Setters store a value, OR a bit into mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. The constructor must end with invalidateAll so the first pass sees the
 * full-refresh bit and attaches both click listeners.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.ClickTracker;

public class DialogNewTwoWithdrawSuccessBindingImpl extends DialogNewTwoWithdrawSuccessBinding implements ClickTracker.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener onConfirmCallback;
    @Nullable
    private final android.view.View.OnClickListener onCancelCallback;
    // 0x1: dialog, 0x2: withdrawType, 0x4: everything (invalidateAll)
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views that have an id are placed at these fixed slots, 4 to 10, of the 11-slot bindings
        // array; slots 0 to 3 are filled from binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_title, 4);
        sViewsWithIds.put(R.id.scl_main, 5);
        sViewsWithIds.put(R.id.v_line_one, 6);
        sViewsWithIds.put(R.id.iv_withdraw_certificate, 7);
        sViewsWithIds.put(R.id.tv_money, 8);
        sViewsWithIds.put(R.id.tv_withdraw_tip, 9);
        sViewsWithIds.put(R.id.fl_ad_container, 10);
    }

    public DialogNewTwoWithdrawSuccessBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View view
    ) {
        // The slot count of 11 passed to mapBindings must exceed the highest slot index used in
        // this class, which is 10.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11,
                sIncludes, sViewsWithIds));
    }

    private DialogNewTwoWithdrawSuccessBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[10],
                (androidx.appcompat.widget.AppCompatImageView) bindings[3],
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (androidx.appcompat.widget.AppCompatImageView) bindings[7],
                (com.hjq.shape.layout.ShapeConstraintLayout) bindings[5],
                (com.hjq.shape.view.ShapeTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1],
                (android.view.View) bindings[6]);
        // Views without ids were located through their binding tags, so each tag is cleared once
        // the lookup is done.
        this.ivCancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvWithdrawTip.setTag(null);
        setRootTag(root);
        // listeners
        onConfirmCallback = new ClickTracker(this, 2);
        // The second argument matches a case label in _internalCallbackOnClick: onConfirmCallback
        // carries 2, which calls onConfirm, and onCancelCallback carries 1, which calls onCancel.
        onCancelCallback = new ClickTracker(this, 1);
        // Invalidate all binding objects
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field is overwritten rather than ORed. 4 is the full-refresh bit, and it also
            // triggers the withdrawType work because that mask, 0x6, includes it.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The constructor's -1 and any bit set later all count as pending until
            // executeBindings sets the field back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than dialog and withdrawType return false, so the caller can tell the variable
        // does not belong to this layout; a value of the wrong type fails the cast.
        if (BR.dialog == variableId) {
            setDialog((com.garrilix.cddn.ui.dialog.NewTwoWithdrawSuccessDialog.WithdrawSuccessHandler) variable);
        } else if (BR.withdrawType == variableId) {
            setWithdrawType((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWithdrawType(@Nullable Integer withdrawType) {
        // The field is written before its bit is set, so any pass that sees the bit also reads the
        // new value.
        this.mWithdrawType = withdrawType;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.withdrawType);
        super.requestRebind();
    }

    @Override
    public void setDialog(@Nullable com.garrilix.cddn.ui.dialog.NewTwoWithdrawSuccessDialog.WithdrawSuccessHandler dialog) {
        this.mDialog = dialog;
        synchronized (this) {
            // Bit 0x1 is in neither mask tested by executeBindings, so a new handler changes no
            // view; it takes effect on the next click because _internalCallbackOnClick reads
            // mDialog at that moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed to super is 0), so no
        // field change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the bits in one locked step means a setter running during this
            // pass sets fresh bits and schedules another pass, instead of its change being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer withdrawType = mWithdrawType;
        Boolean isWxWithdraw = false;
        int withdrawTypeValue = 0;
        java.lang.String withdrawWayText = null;
        android.graphics.drawable.Drawable withdrawWayIcon = null;

        // This block runs when withdrawType changed (0x2) or on a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {


            // A null withdrawType leaves withdrawTypeValue at 0. For example, null, 0 or 2 all
            // give the second icon and text, and only 1 gives the first.
            if(withdrawType != null){
                // read safeUnbox(withdrawType)
                withdrawTypeValue = androidx.databinding.ViewDataBinding.safeUnbox(withdrawType);
            }


            // read safeUnbox(withdrawType) == 1
            isWxWithdraw = (withdrawTypeValue) == (1);
            if((dirtyFlags & 0x6L) != 0) {
                if(isWxWithdraw) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


            // safeUnbox(withdrawType) == 1 ? @drawable/icon_withdraw_wechat : @drawable/ic_alipay_corner
            withdrawWayIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvWithdrawTip.getContext(), isWxWithdraw?(R.drawable.icon_withdraw_wechat):(R.drawable.ic_alipay_corner));
            // The icon is loaded through AppCompatResources with tvWithdrawTip's context, so it
            // resolves against that view's theme; the text is chosen by the same flag.
            withdrawWayText = ((isWxWithdraw) ? ("\u5fae\u4fe1\u63d0\u73b0") : ("\u652f\u4ed8\u5b9d\u63d0\u73b0"));
        }
        // Listeners are attached only on a full refresh and never swapped afterwards, because the
        // handler is looked up in _internalCallbackOnClick at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            // ivCancel gets the tracker built with 2 and tvConfirm the one built with 1; the case
            // labels below show which handler method each reaches.
            this.ivCancel.setOnClickListener(onConfirmCallback);
            this.tvConfirm.setOnClickListener(onCancelCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Text and start drawable are set under the same mask, so they always show the same
            // choice.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawTip, withdrawWayText);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvWithdrawTip, withdrawWayIcon);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // With a null handler both cases do nothing, so clicks before setDialog are ignored; any
        // other source id matches no case.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.garrilix.cddn.ui.dialog.NewTwoWithdrawSuccessDialog.WithdrawSuccessHandler dialog = mDialog;
                // dialog != null
                boolean hasDialog = false;


                hasDialog = (dialog) != (null);
                if (hasDialog) {


                    dialog.onCancel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.garrilix.cddn.ui.dialog.NewTwoWithdrawSuccessDialog.WithdrawSuccessHandler dialog = mDialog;
                // dialog != null
                boolean hasDialog = false;


                hasDialog = (dialog) != (null);
                if (hasDialog) {


                    dialog.onConfirm();
                }
                break;
            }
        }
    }
}
