/*
 * Binds the dialog_new_withdraw_success layout to a single handler: the two option images forward
 * clicks to it, and no view content depends on bound data. setDialog only stores the handler and
 * flags a rebind. executeBindings attaches the two click listeners on the full refresh that the
 * constructor starts. Each click goes through a ClickTracker into _internalCallbackOnClick, which
 * calls onConfirm or onCancel on whichever handler is set at that moment.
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

public class DialogNewWithdrawSuccessBindingImpl extends DialogNewWithdrawSuccessBinding implements ClickTracker.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener onCancelCallback;
    @Nullable
    private final android.view.View.OnClickListener onConfirmCallback;
    // 0x1: dialog, 0x2: everything (invalidateAll)
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views with ids sit in slots 3 to 9 of the 10-slot bindings array; slots 0 to 2 (the root
        // and the two option images) are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.tv_way_name, 5);
        sViewsWithIds.put(R.id.tv_money, 6);
        sViewsWithIds.put(R.id.tv_money_tip, 7);
        sViewsWithIds.put(R.id.tv_money_tip_two, 8);
        sViewsWithIds.put(R.id.fl_ad_container, 9);
    }

    public DialogNewWithdrawSuccessBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View view
    ) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10,
                sIncludes, sViewsWithIds));
    }

    private DialogNewWithdrawSuccessBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Argument order follows the base constructor. For example, bindings[3] becomes ivBg,
        // bindings[5] tvWayName and bindings[9] flAdContainer, matching the ids mapped above.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[9],
                (androidx.appcompat.widget.AppCompatImageView) bindings[3],
                (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (androidx.appcompat.widget.AppCompatImageView) bindings[2],
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5]);
        // The option images were found by tag, so their tags are cleared once the lookup is done.
        this.ivOptionOne.setTag(null);
        this.ivOptionTwo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        onCancelCallback = new ClickTracker(this, 2);
        // ivOptionOne uses the tracker built with 1 and ivOptionTwo the one built with 2; those
        // numbers are the case labels in _internalCallbackOnClick.
        onConfirmCallback = new ClickTracker(this, 1);
        // Invalidate all binding objects
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-refresh bit, and it is the only bit executeBindings acts on.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only dialog is accepted; any other id returns false, and a value of the wrong type fails
        // the cast.
        if (BR.dialog == variableId) {
            setDialog((com.garrilix.walk.dialog.NewWithdrawSuccessDialog.WithdrawSuccessHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.garrilix.walk.dialog.NewWithdrawSuccessDialog.WithdrawSuccessHandler dialog) {
        this.mDialog = dialog;
        synchronized (this) {
            // Bit 0x1 triggers a pass that changes nothing, since executeBindings tests only 0x2;
            // the new handler is used from the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never require rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only by the constructor's invalidateAll or a later explicit one;
        // setting the handler does not reattach them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivOptionOne.setOnClickListener(onConfirmCallback);
            this.ivOptionTwo.setOnClickListener(onCancelCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            // Case 1 comes from ivOptionOne and calls onConfirm; case 2 comes from ivOptionTwo and
            // calls onCancel. With no handler set, both do nothing.
            case 1: {
                // localize variables for thread safety
                com.garrilix.walk.dialog.NewWithdrawSuccessDialog.WithdrawSuccessHandler dialog = mDialog;
                // dialog != null
                boolean hasDialog = false;


                hasDialog = (dialog) != (null);
                if (hasDialog) {


                    dialog.onConfirm();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.garrilix.walk.dialog.NewWithdrawSuccessDialog.WithdrawSuccessHandler dialog = mDialog;
                // dialog != null
                boolean hasDialog = false;


                hasDialog = (dialog) != (null);
                if (hasDialog) {


                    dialog.onCancel();
                }
                break;
            }
        }
    }
}
