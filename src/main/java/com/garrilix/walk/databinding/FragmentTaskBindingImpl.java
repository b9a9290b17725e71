/*
 * Binds fragment_task and relays its two state values into the included default-page binding. Each
 * setter records its value, sets its dirty bit and requests a rebind. executeBindings then
 * snapshots the bits, pushes only the changed values into defaultPage and runs that binding's own
 * pass. The included binding is the one observed local field, so its changes, its invalidation and
 * its lifecycle owner all follow this binding.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.common.R;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.walk.BR;

public class FragmentTaskBindingImpl extends FragmentTaskBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots, one past the highest index, 6; the include held in slot 1 is placed in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // This R is com.garrilix.common.R because the included layout belongs to that module. The walk
    // ids below are fully qualified for that reason.
    sIncludes.setIncludes(1, 
            new String[] {"layout_default_page"},
            new int[] {2},
            new int[] {R.layout.layout_default_page});
    // Slots 3 to 6 are found by id, while slot 0 is the PullRefreshLayout root and slot 1 is the
    // tagged ShapeConstraintLayout that holds the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.garrilix.walk.R.id.iv_task_top, 3);
    sViewsWithIds.put(com.garrilix.walk.R.id.v_line_one, 4);
    sViewsWithIds.put(com.garrilix.walk.R.id.tv_title, 5);
    sViewsWithIds.put(com.garrilix.walk.R.id.rv_task, 6);
  }
  @NonNull
  private final com.hjq.shape.layout.ShapeConstraintLayout mboundView1;

  // bit 0: defaultPage, bit 1: refreshState, bit 2: pageState, bit 3: full rebind
  private long mDirtyFlags = -1L;

  public FragmentTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One local field, defaultPage, observed as id 0, so its changes arrive in onFieldChange case
    // 0.
    super(bindingComponent, root, 1
        , (com.garrilix.common.databinding.LayoutDefaultPageBinding) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (com.garrilix.common.widget.PullRefreshLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.view.View) bindings[4]
        );
    // Registers defaultPage as a child binding, so this binding runs its passes and tracks its
    // changes.
    setContainedBinding(this.defaultPage);
    this.mboundView1 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.pullRefreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    // Invalidating the include as well makes a full rebind refresh its views too.
    defaultPage.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts as pending work here.
    if (defaultPage.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An unknown variable id leaves both fields untouched and returns false.
    if (BR.refreshState == variableId) {
      setRefreshState((com.garrilix.common.network.ApiResult) variable);
    }
    else if (BR.pageState == variableId) {
      setPageState((com.garrilix.common.network.DefaultPageState) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setRefreshState(@Nullable com.garrilix.common.network.ApiResult RefreshState) {
    this.refreshState = RefreshState;
    synchronized(this) {
      // Bit 1 is matched by the 0xa mask in executeBindings.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.refreshState);
    super.requestRebind();
  }
  @Override
  public void setPageState(@Nullable com.garrilix.common.network.DefaultPageState PageState) {
    this.pageState = PageState;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.pageState);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDefaultPage(LayoutDefaultPageBinding DefaultPage, int fieldId) {
    // Only a whole-object change marks bit 0; any other field id returns false and asks for no
    // rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garrilix.common.network.ApiResult refreshState = this.refreshState;
    com.garrilix.common.network.DefaultPageState pageState = this.pageState;
        // 0xc covers bit 2 (pageState) and bit 3 (full rebind). Example: after only
        // setRefreshState, the flags are 0x2, so 0x2 & 0xc is 0 and pageState is skipped, while
        // 0x2 & 0xa is nonzero and refreshState is pushed.
        if ((dirtyFlags & 0xcL) != 0) {
            defaultPage.setPageState(pageState);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            defaultPage.setRefreshState(refreshState);
        }
    // Runs the include's pending pass now, after its values have been updated.
    executeBindingsOn(defaultPage);
  }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner makes LiveData inside the include observed under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.defaultPage.setLifecycleOwner(lifecycleOwner);
    }
}
