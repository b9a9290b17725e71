/*
 * Concrete binding for the birthday password list item. It locates three views by id under the
 * root constraint layout and passes them to the parent. There are no variables or observed values,
 * so its rebind only clears one dirty bit.
 */
package com.garrilix.xkcd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.xkcd.R;

public class ItemBirthdayPasswordListBindingImpl extends ItemBirthdayPasswordListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // itemView1 goes to slot 1, titleTv to 2 and descTv to 3; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemView1, 1);
    sViewsWithIds.put(R.id.titleTv, 2);
    sViewsWithIds.put(R.id.descTv, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  private long dirtyFlags = -1;

  public ItemBirthdayPasswordListBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                             @NonNull View root) {
    // Four slots: the root and the three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemBirthdayPasswordListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the parent's parameter order rather than slot order: 3, 1, 2.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (com.hjq.shape.view.ShapeView) bindings[1], (android.widget.TextView) bindings[2]);
    this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    setRootTag(root);
    // Leaves bit 0x1 set until the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
      // The rebind only clears the bit.
      this.dirtyFlags = 0;
    }
  }
}
