/*
 * Binds the dialog_newer_sign_in layout to a sign day and a handler. A sign day of 1 puts a video
 * icon at the start of an id-less text view; any other value, or null, puts a transparent drawable
 * there. The handler gets clicks from layoutMain and ivSignAction. Setters OR bits into
 * mDirtyFlags and request a rebind. executeBindings consumes those bits under the lock,
 * recomputing the drawable on a signDay change or full refresh and attaching listeners only on
 * full refresh, which is why the constructor must end with invalidateAll.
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

public class DialogNewerSignInBindingImpl extends DialogNewerSignInBinding implements ClickTracker.Listener {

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
    /**
     * The text view in slot 3, which has no id; its start drawable is the only view state that
     * signDay drives.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // 0x1: signDay, 0x2: dialog, 0x4: everything (invalidateAll)
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views with ids fill slots 4 to 17 of the 18-slot array; slots 0 to 3 (root,
        // ivSignAction, layoutMain and mboundView1) are found by binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.rl_title, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_subscript, 7);
        sViewsWithIds.put(R.id.tv_superscript, 8);
        sViewsWithIds.put(R.id.tv_tip, 9);
        sViewsWithIds.put(R.id.rv_sign_in, 10);
        sViewsWithIds.put(R.id.v_line_two, 11);
        sViewsWithIds.put(R.id.v_line_three, 12);
        sViewsWithIds.put(R.id.clickGetGoldShouZhiTv, 13);
        sViewsWithIds.put(R.id.tv_signin_alert, 14);
        sViewsWithIds.put(R.id.sts_switch_alert, 15);
        sViewsWithIds.put(R.id.tv_alert_word, 16);
        sViewsWithIds.put(R.id.fl_ad_container, 17);
    }

    public DialogNewerSignInBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View view
    ) {
        // The slot count of 18 must exceed the highest slot index used, which is 17.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18,
                sIncludes, sViewsWithIds));
    }

    private DialogNewerSignInBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Argument order follows the base constructor: slot 2 becomes layoutMain through the
        // clickGetGoldParentLayout parameter, slot 1 becomes ivSignAction and slot 15 becomes
        // smallTrackSwitch.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (com.airbnb.lottie.LottieAnimationView) bindings[13],
                (android.widget.FrameLayout) bindings[17],
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (android.widget.RelativeLayout) bindings[5],
                (androidx.recyclerview.widget.RecyclerView) bindings[10],
                (com.garrilix.walk.widget.SmallTrackSwitch) bindings[15],
                (androidx.appcompat.widget.AppCompatTextView) bindings[16],
                (androidx.appcompat.widget.AppCompatTextView) bindings[14],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (android.view.View) bindings[12],
                (android.view.View) bindings[11]);
        // These views were found by tag, so their tags are cleared once the lookup is done.
        this.layoutMain.setTag(null);
        this.ivSignAction.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        onConfirmCallback = new ClickTracker(this, 1);
        // ivSignAction gets the tracker built with 1 and layoutMain the one built with 2; the
        // numbers are the case labels in _internalCallbackOnClick.
        onCancelCallback = new ClickTracker(this, 2);
        // Invalidate all binding objects
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-refresh bit, and it is included in both masks that executeBindings
            // tests, 0x4 and 0x5.
            mDirtyFlags = 4L;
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
        // Ids other than signDay and dialog return false, and a wrongly typed value fails the
        // cast.
        if (BR.signDay == variableId) {
            setSignDay((Integer) variable);
        } else if (BR.dialog == variableId) {
            setDialog((com.garrilix.walk.dialogk.NewerSignInDialog.SignInHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSignDay(@Nullable Integer signDay) {
        this.mSignDay = signDay;
        synchronized (this) {
            // Bit 0x1 is part of mask 0x5, so the next pass recomputes the sign-in icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.signDay);
        super.requestRebind();
    }

    @Override
    public void setDialog(@Nullable com.garrilix.walk.dialogk.NewerSignInDialog.SignInHandler dialog) {
        this.mDialog = dialog;
        synchronized (this) {
            // Bit 0x2 is in neither tested mask, so a new handler changes no view; it is used from
            // the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are read and zeroed in one locked step, so a setter running mid-pass schedules
            // another pass instead of its change being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer signDay = mSignDay;
        Boolean isVideoSignIn = false;
        android.graphics.drawable.Drawable signInIcon = null;
        int signDayValue = 0;

        // This block runs for a signDay change (0x1) or a full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {


            // A null signDay leaves signDayValue at 0. For example, null, 0 or 7 yield the
            // transparent drawable, and only 1 yields the video icon.
            if(signDay != null){
                // read safeUnbox(signDay)
                signDayValue = androidx.databinding.ViewDataBinding.safeUnbox(signDay);
            }


            // read safeUnbox(signDay) == 1
            isVideoSignIn = (signDayValue) == (1);
            if((dirtyFlags & 0x5L) != 0) {
                if(isVideoSignIn) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // safeUnbox(signDay) == 1 ? @drawable/icon_signin_video : @drawable/bg_transparent
            signInIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), isVideoSignIn?(R.drawable.icon_signin_video):(R.drawable.bg_transparent));
        }
        // Listeners are attached only on a full refresh; they need no update when the handler
        // changes, because the handler is read at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            // Clicking layoutMain reaches case 2 (onCancel), and clicking ivSignAction reaches
            // case 1 (onConfirm).
            this.layoutMain.setOnClickListener(onCancelCallback);
            this.ivSignAction.setOnClickListener(onConfirmCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The drawable was loaded through AppCompatResources with mboundView1's context, so it
            // follows that view's theme, and it is set on the start side.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView1, signInIcon);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The handler is read once per click; if none is set, neither case calls anything.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.garrilix.walk.dialogk.NewerSignInDialog.SignInHandler dialog = mDialog;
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
                com.garrilix.walk.dialogk.NewerSignInDialog.SignInHandler dialog = mDialog;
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
