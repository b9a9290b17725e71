/*
 * Concrete binding for the sign-in confirmation dialog: the constructor maps the layout's views
 * into slots, creates two click trackers and marks everything dirty. Bits in mDirtyFlags, read and
 * written while synchronized on this, record what changed. setListener and invalidateAll set bits
 * and request a rebind, and executeBindings later clears them, attaching the click listeners only
 * when a full rebind is pending. _internalCallbackOnClick switches on source id 1 or 2, matching
 * the ids given to the trackers, and forwards to whatever handler is stored at that moment.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.BR;

import unnamed.ClickTracker;

public class DialogConfirmSignInBindingImpl extends DialogConfirmSignInBinding implements ClickTracker.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array: scl_main to 3, tv_title to 4, fl_ad_container
    // to 5; slot 0 is the root, and slots 1 and 2 (confirm and cancel) are not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scl_main, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.fl_ad_container, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @Nullable
  private final android.view.View.OnClickListener confirmListener;

  @Nullable
  private final android.view.View.OnClickListener cancelListener;

  // 0x1L: listener changed, 0x2L: rebind all
  private long mDirtyFlags = -1L;

  public DialogConfirmSignInBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots, 0 to 5, one more than the highest mapped index 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogConfirmSignInBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count is 0 because no observable fields are bound; each cast takes a view from
    // its slot, e.g. bindings[1] becomes tvConfirm and bindings[2] tvCancel.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[5]
        , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.hjq.shape.view.ShapeTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Tags on the mapped root and buttons are reset to null after mapping, and setRootTag then
    // ties this binding to the root view.
    this.rootLayout.setTag(null);
    this.tvCancel.setTag(null);
    this.tvConfirm.setTag(null);
    setRootTag(root);
    // listeners
    cancelListener = new ClickTracker(this, 2);
    confirmListener = new ClickTracker(this, 1);
    // Sets the full-rebind bit so the first executeBindings attaches both click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs the flags, dropping any pending 0x1 bit, which 0x2 already
        // covers.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts; after construction the flags hold 0x2 until the first
        // executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the listener variable id is accepted; any other id returns false, and a value of the
    // wrong type throws ClassCastException at the cast.
    if (BR.listener == variableId) {
      setListener((com.garrilix.cddn.ui.dialog.ConfirmSignInDialog.ConfirmSignInClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable com.garrilix.cddn.ui.dialog.ConfirmSignInDialog.ConfirmSignInClickHandler listener) {
    this.listener = listener;
    synchronized(this) {
      // This bit only marks a pending pass: executeBindings acts on 0x2 alone, which is enough
      // because _internalCallbackOnClick reads this.listener on each click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a change made while binding sets a fresh
      // bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: right after construction the flags are 0x2, so the listeners are attached; after
    // only setListener they are 0x1 and nothing is reattached.
    if ((dirtyFlags & 0x2L) != 0) {
      this.tvCancel.setOnClickListener(cancelListener);
      this.tvConfirm.setOnClickListener(confirmListener);
    }
  }

  // source id 1: confirm button, 2: cancel button
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.garrilix.cddn.ui.dialog.ConfirmSignInDialog.ConfirmSignInClickHandler listener = this.listener;
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          listener.confirm();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        boolean listenerJavaLangObjectNull = false;
        com.garrilix.cddn.ui.dialog.ConfirmSignInDialog.ConfirmSignInClickHandler listener = this.listener;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          listener.cancel();
        }
        break;
      }
    }
  }
}
