/*
 * Concrete binding for view_home_top_bar_answer. The constructor asks mapBindings for eight slots,
 * using the id table in the static block, then casts seven of them into the superclass
 * constructor. Its one dirty bit, 0x1, is set by invalidateAll (which the constructor calls) and
 * cleared by executeBindings without touching any view. setVariable and onFieldChange react to
 * nothing.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.common.widget.StrokeTextView;

public class ViewHomeTopBarAnswerBindingImpl extends ViewHomeTopBarAnswerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings is true from construction onward.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Eight slots: the root at 0 and seven ids at 1 through 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lifeTimeTv, 1);
    sViewsWithIds.put(R.id.v_line_three, 2);
    sViewsWithIds.put(R.id.iv_energy, 3);
    sViewsWithIds.put(R.id.lifeSumTv, 4);
    sViewsWithIds.put(R.id.txMoneyTv, 5);
    sViewsWithIds.put(R.id.lifeAddIv, 6);
    sViewsWithIds.put(R.id.toTxIv, 7);
  }

  public ViewHomeTopBarAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ViewHomeTopBarAnswerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order: iv_energy at slot 3 comes first, lifeAddIv at slot
    // 6 second, and lifeSumTv at slot 4 third.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[6]
        , (StrokeTextView) bindings[4]
        , (AppCompatTextView) bindings[1]
        , (AppCompatImageView) bindings[7]
        , (AppCompatTextView) bindings[5]
        , (View) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's tag is set to null once mapping is done.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues one pass, which only clears the flag because nothing is bound.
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
    boolean variableSet = true;
      // With no variables declared, this returns true for any id and ignores the value.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there are no observed fields and no field change causes a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the pending state; hasPendingBindings stays false until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
