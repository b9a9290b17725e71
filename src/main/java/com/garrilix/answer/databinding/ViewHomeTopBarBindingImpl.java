/*
 * Concrete binding for view_home_top_bar. The static id table feeds mapBindings, and the
 * constructor then casts the resulting slots into the superclass fields. No data is bound:
 * invalidateAll sets the single dirty bit 0x1 and requests a rebind, and executeBindings only
 * clears that bit. hasPendingBindings therefore reports true only between an invalidateAll and the
 * next binding pass.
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

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.answer.R;
import com.garrilix.common.widget.StrokeTextView;

public class ViewHomeTopBarBindingImpl extends ViewHomeTopBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true before the constructor's
   * invalidateAll narrows the flags to 0x1.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Each id gets its own slot, from 1 to 13; ids missing from this table would leave their slot
    // unfilled.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lifeTimeTv, 1);
    sViewsWithIds.put(R.id.v_line_three, 2);
    sViewsWithIds.put(R.id.iv_energy, 3);
    sViewsWithIds.put(R.id.lifeSumTv, 4);
    sViewsWithIds.put(R.id.lav_time_acceleration, 5);
    sViewsWithIds.put(R.id.txMoneyTv, 6);
    sViewsWithIds.put(R.id.lifeAddIv, 7);
    sViewsWithIds.put(R.id.toTxIv, 8);
    sViewsWithIds.put(R.id.iv_switch_bg, 9);
    sViewsWithIds.put(R.id.iv_switch_sound, 10);
    sViewsWithIds.put(R.id.stv_rule, 11);
    sViewsWithIds.put(R.id.iv_red_packet, 12);
    sViewsWithIds.put(R.id.tv_rent_time, 13);
  }

  public ViewHomeTopBarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 slots: the root at 0 plus thirteen id-mapped views at 1 through 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ViewHomeTopBarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the superclass parameter order, for example iv_switch_bg at 9 becomes
    // ivSwitchBg.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[9]
        , (AppCompatImageView) bindings[10]
        , (LottieAnimationView) bindings[5]
        , (AppCompatImageView) bindings[7]
        , (StrokeTextView) bindings[4]
        , (AppCompatTextView) bindings[1]
        , (StrokeTextView) bindings[11]
        , (AppCompatImageView) bindings[8]
        , (AppCompatTextView) bindings[6]
        , (View) bindings[2]
        , (AppCompatImageView) bindings[12]
        , (AppCompatTextView) bindings[13]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Once the views are found, the root's tag is set to null.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues one binding pass, which only clears the dirty bit.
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
      // No variables are declared, so this returns true for any id and ignores the value.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field exists to trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is written to views; resetting the flags ends the pending state.
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
