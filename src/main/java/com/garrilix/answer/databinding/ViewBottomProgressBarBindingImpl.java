/*
 * Concrete binding for view_bottom_progress_bar that locates four views by id and passes them to
 * the superclass; it binds no data. Its single dirty bit, 0x1, is set by invalidateAll and cleared
 * by executeBindings without writing to any view. A binding pass therefore only resets the pending
 * state that hasPendingBindings reports.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.common.widget.StrokeTextView;

public class ViewBottomProgressBarBindingImpl extends ViewBottomProgressBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor
   * calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slots 1 to 4 come from these ids and slot 0 is the root, which is why mapBindings is asked
    // for 5 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_pass_num, 1);
    sViewsWithIds.put(R.id.tv_rent_time, 2);
    sViewsWithIds.put(R.id.pb_pass, 3);
    sViewsWithIds.put(R.id.tv_progress_value, 4);
  }

  public ViewBottomProgressBarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewBottomProgressBarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, so pb_pass at slot 3 becomes progressBar
    // and tv_pass_num at slot 1 becomes passNumText.
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[3]
        , (AppCompatTextView) bindings[1]
        , (StrokeTextView) bindings[4]
        , (AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules one binding pass, which here only clears the flag.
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
    // No variables are declared, so this returns true for any id and ignores the value.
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
      // Clearing the flags is all a pass does; hasPendingBindings then reports false until the
      // next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
