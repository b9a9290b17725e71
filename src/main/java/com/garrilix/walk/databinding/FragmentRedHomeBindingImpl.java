/*
 * Binds the fragment_red_home layout. It locates sixteen views, hands the typed ones to the
 * superclass and, on a rebind pass, calls ViewBindingAdapters.setSize on three image views. No
 * variables or observed fields exist, so the only dirty state is the full-rebind bit that
 * invalidateAll sets. executeBindings clears that bit, and within this class only invalidateAll
 * sets it again.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

import unnamed.ViewBindingAdapters;

public class FragmentRedHomeBindingImpl extends FragmentRedHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots 4 to 15 of the bindings array, while mapBindings fills slots 0 to 3
    // through binding tags on the layout. Example: R.id.back_iv goes to slot 5, and the
    // constructor casts bindings[5] to ImageView and passes it as backIv.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_status_bar, 4);
    sViewsWithIds.put(R.id.back_iv, 5);
    sViewsWithIds.put(R.id.red_start_iv, 6);
    sViewsWithIds.put(R.id.left_times_tv, 7);
    sViewsWithIds.put(R.id.task_layout, 8);
    sViewsWithIds.put(R.id.task_top_iv, 9);
    sViewsWithIds.put(R.id.task_bg, 10);
    sViewsWithIds.put(R.id.item_task_iv, 11);
    sViewsWithIds.put(R.id.item_task_name_tv, 12);
    sViewsWithIds.put(R.id.item_task_chance_tv, 13);
    sViewsWithIds.put(R.id.play_tv, 14);
    sViewsWithIds.put(R.id.small_ad_layout, 15);
  }
  @NonNull
  private final android.widget.ScrollView mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView3;

  // bit 0: full rebind
  private long mDirtyFlags = -1L;

  public FragmentRedHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is the size of the bindings array, one past the highest slot, 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentRedHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 0 local fields: this layout observes no data.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (com.hjq.shape.view.ShapeTextView) bindings[7]
        , (com.hjq.shape.view.ShapeTextView) bindings[14]
        , (android.widget.ImageView) bindings[6]
        , (com.hjq.shape.layout.ShapeFrameLayout) bindings[15]
        , (com.hjq.shape.view.ShapeView) bindings[10]
        , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // These views were found through their binding tags, so clearing them frees the tag slot.
    // setRootTag then links the root view to this binding.
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.decorImageOne.setTag(null);
    this.decorImageTwo.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings, which makes the setSize calls.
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
    // Reads the flags under the same lock that executeBindings uses to clear them.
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and zeroing under the lock means a rebind request made during this pass sets a
      // fresh bit for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // The arguments are fixed and depend on no variable, so these calls repeat unchanged on
      // every full rebind.
      ViewBindingAdapters.setSize(this.mboundView3, 360, 182, 0);
      ViewBindingAdapters.setSize(this.decorImageOne, 360, 459, 0);
      ViewBindingAdapters.setSize(this.decorImageTwo, 289, 143, 0);
    }
  }
}
