/*
 * Concrete binding for the withdrawal confirmation dialog: views are mapped into seven slots, two
 * click trackers with source ids 1 and 2 are created, and invalidateAll marks a full rebind.
 * mDirtyFlags, read and written under synchronized(this), tells executeBindings what to refresh,
 * and only the full-rebind bit attaches the click listeners. _internalCallbackOnClick routes each
 * click by source id to the handler held at click time.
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

public class DialogConfirmWithdrawBindingImpl extends DialogConfirmWithdrawBinding implements ClickTracker.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot layout: 0 is the root, 1 and 2 are the confirm and cancel buttons, and the ids listed
    // here fill 3 to 6, with iv_top_icon at 5 and fl_ad_container at 6.
    sViewsWithIds.put(R.id.scl_main, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.iv_top_icon, 5);
    sViewsWithIds.put(R.id.fl_ad_container, 6);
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

  public DialogConfirmWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots, one more than the highest index 6; the count must grow if a slot is added.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogConfirmWithdrawBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass constructor's order, not slot order, e.g. bindings[6] comes
    // first as flAdContainer.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.hjq.shape.view.ShapeTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags of the root and both buttons after mapping, then setRootTag ties this
    // binding to the root view.
    this.rootLayout.setTag(null);
    this.tvCancel.setTag(null);
    this.tvConfirm.setTag(null);
    setRootTag(root);
    // listeners
    confirmListener = new ClickTracker(this, 1);
    cancelListener = new ClickTracker(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with the full-rebind bit alone, which also covers the listener
        // bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings, because invalidateAll leaves 0x2
        // set.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any id other than the listener, so callers can detect variables this
    // layout does not declare.
    if (BR.listener == variableId) {
      setListener((com.garrilix.cddn.ui.dialog.ConfirmWithdrawDialog.ConfirmWithdrawClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable com.garrilix.cddn.ui.dialog.ConfirmWithdrawDialog.ConfirmWithdrawClickHandler listener) {
    this.listener = listener;
    synchronized(this) {
      // executeBindings never reads the handler, so this bit only keeps hasPendingBindings true
      // until the next pass clears it.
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
      // Copying and zeroing under the lock means a setListener that races with this pass leaves
      // its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached once per full rebind and need no replacing when the handler changes,
    // because _internalCallbackOnClick reads the current handler on each click.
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
        com.garrilix.cddn.ui.dialog.ConfirmWithdrawDialog.ConfirmWithdrawClickHandler listener = this.listener;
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
        // The same local copy for cancel, so cancel() is only called on a handler that was
        // non-null at the check.
        com.garrilix.cddn.ui.dialog.ConfirmWithdrawDialog.ConfirmWithdrawClickHandler listener = this.listener;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
          listener.cancel();
        }
        break;
      }
    }
  }
}
