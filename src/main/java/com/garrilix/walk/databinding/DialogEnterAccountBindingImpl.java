/*
 * Concrete binding for the enter-account dialog: the constructor maps six view slots and marks a
 * full rebind. The layout binds no variables, so executeBindings only clears the dirty flags. All
 * changes to the progress bar and the amount text are made by callers through the public fields.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public class DialogEnterAccountBindingImpl extends DialogEnterAccountBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; the listed ids take slots 1 to 5, and pb_enter_account fills slot 5,
    // which becomes the progressBar field.
    sViewsWithIds.put(R.id.iv_bg_top, 1);
    sViewsWithIds.put(R.id.lav_light, 2);
    sViewsWithIds.put(R.id.iv_bg_red, 3);
    sViewsWithIds.put(R.id.tv_money, 4);
    sViewsWithIds.put(R.id.pb_enter_account, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // 0x1L: rebind all
  private long mDirtyFlags = -1L;

  public DialogEnterAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots, 0 through 5, since the highest mapped index is 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogEnterAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts are passed in the superclass's parameter order, e.g. bindings[3] is ivBgRed and
    // bindings[1] is ivBgTop.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        , (com.garrilix.common.widget.bar.StripeProgressBar) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Only the root tag is cleared, because every other view is located by id through
    // sViewsWithIds.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // There is a single flag bit, so a full rebind is the only pending state.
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
    // Returns true for every id even though nothing is stored, so an unknown variable id is not
    // reported.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to bind, clearing the flags is enough to make hasPendingBindings return
      // false.
      mDirtyFlags = 0;
    }
  }
}
