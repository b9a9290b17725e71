/*
 * Binds fragment_wallpaper_detail and toggles the title bar's visibility from the view model's
 * loading LiveData. Setting the view model marks bit 1, a change in the observed LiveData marks
 * bit 0 through onFieldChange, and invalidateAll marks bit 3. executeBindings reacts to any of
 * these bits by reading the LiveData, re-registering it as local field 0 and applying VISIBLE or
 * INVISIBLE.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.garrilix.walk.R;
import com.garrilix.walk.BR;

public class FragmentWallpaperDetailBindingImpl extends FragmentWallpaperDetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // pagerWrap and flTranslucent take slots 2 and 3; slot 0 is the ConstraintLayout root and slot
    // 1 is the tagged title bar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pagerWrap, 2);
    sViewsWithIds.put(R.id.flTranslucent, 3);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // bit 0: viewModel.loading, bit 1: viewModel, bit 3: full rebind, bits 4-5: loading false/true
  private long mDirtyFlags = -1L;

  public FragmentWallpaperDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 slots, indices 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentWallpaperDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One local field: slot 0 holds the loading LiveData that executeBindings registers.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[2]
        , (com.hjq.bar.TitleBar) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 3 alone is enough, because the 0xb mask includes it, so the next pass re-reads the
      // loading state.
      mDirtyFlags = 0x8L;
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
    // An unknown variable id sets nothing and returns false.
    if (BR.viewModel == variableId) {
      setViewModel((com.garrilix.walk.home.viewmodel.WallpaperDetailViewModel) variable);
    }
    else if (BR.eventHandler == variableId) {
      setEventHandler((com.garrilix.walk.home.fragment.WallpaperDetailFragment.ClickProxy) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.garrilix.walk.home.viewmodel.WallpaperDetailViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 1 makes the next pass fetch the new model's loading LiveData.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Override
  public void setEventHandler(@Nullable com.garrilix.walk.home.fragment.WallpaperDetailFragment.ClickProxy EventHandler) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoadingData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoadingData(androidx.lifecycle.MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
    // Returning true for a value change lets the base class schedule a rebind that sees bit 0.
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
    com.garrilix.walk.home.viewmodel.WallpaperDetailViewModel viewModel = this.viewModel;
    java.lang.Boolean viewModelLoadingGetValue = null;
    int viewModelLoadingViewINVISIBLEViewVISIBLE = 0;
    LiveData<java.lang.Boolean> viewModelLoading = null;
    boolean viewModelLoadingGetValueBoolean0 = false;

    if ((dirtyFlags & 0xbL) != 0) {



            if (viewModel != null) {
                // With a null view model, viewModelLoading stays null.
                viewModelLoading = viewModel.getLoading();
            }
        // Replaces the observer in slot 0 with the current LiveData; passing null drops the old
        // one, so the LiveData of a replaced view model is no longer watched.
        updateLiveDataRegistration(0, viewModelLoading);


        if (viewModelLoading != null) {
            viewModelLoadingGetValue = viewModelLoading.getValue();
        }
        // safeUnbox turns a null value into false, so a missing LiveData or an unset value shows
        // the title bar. Example: getValue() returning TRUE gives INVISIBLE, and null gives
        // VISIBLE.
        viewModelLoadingGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        if((dirtyFlags & 0xbL) != 0) {
            if(viewModelLoadingGetValueBoolean0) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


            // the title bar is hidden while loading
            viewModelLoadingViewINVISIBLEViewVISIBLE = ((viewModelLoadingGetValueBoolean0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
    }
        if ((dirtyFlags & 0xbL) != 0) {
            // Runs only when bit 0, 1 or 3 was set; otherwise the bar keeps its last visibility.
            titleBar.setVisibility(viewModelLoadingViewINVISIBLEViewVISIBLE);
        }
  }
}
