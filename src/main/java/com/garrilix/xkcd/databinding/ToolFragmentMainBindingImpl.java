package com.garrilix.xkcd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.xkcd.R;
import com.garrilix.xkcd.BR;

public class ToolFragmentMainBindingImpl extends ToolFragmentMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_image_view, 1);
    sViewsWithIds.put(R.id.app_compat_image_view, 2);
    sViewsWithIds.put(R.id.image_view, 3);
    sViewsWithIds.put(R.id.circular_progress_bar, 4);
    sViewsWithIds.put(R.id.shape_recycler_view, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
    sViewsWithIds.put(R.id.second_recycler_view, 7);
    sViewsWithIds.put(R.id.title_text_view, 8);
    sViewsWithIds.put(R.id.value_text_view, 9);
    sViewsWithIds.put(R.id.clsgl, 10);
    sViewsWithIds.put(R.id.wave_view, 11);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @Nullable
  private com.garrilix.xkcd.ui.fragment.ToolMainFragment.ClickProxy proxyClick;

  // flags: 0x1L viewModel.titleLiveData, 0x2L viewModel.flagLiveData, 0x4L viewModel, 0x8L proxyClick,
  // 0x10L: rebind all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ToolFragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ToolFragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[4]
        , (com.hjq.shape.layout.ShapeRecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (com.yangp.ypwaveview.YPWaveView) bindings[11]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setViewModel((com.garrilix.xkcd.viewmodel.ToolMainViewModel) variable);
    }
    else if (BR.click == variableId) {
      setProxyClick((com.garrilix.xkcd.ui.fragment.ToolMainFragment.ClickProxy) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.garrilix.xkcd.viewmodel.ToolMainViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setProxyClick(@Nullable com.garrilix.xkcd.ui.fragment.ToolMainFragment.ClickProxy proxyClick) {
    this.proxyClick = proxyClick;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the title LiveData, slot 1 the charging flag.
    if (fieldId != BR._all || localFieldId < 0 || localFieldId > 1) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garrilix.xkcd.viewmodel.ToolMainViewModel viewModel = this.viewModel;
    // The level in percent, as the fragment words it.
    if ((dirtyFlags & 0x15L) != 0) {
      androidx.lifecycle.MutableLiveData<String> title = viewModel != null ? viewModel.getTitleLiveData() : null;
      updateLiveDataRegistration(0, title);
      this.titleTextView.setText(title != null ? title.getValue() : null);
    }
    // The charging icon shows while the phone charges.
    if ((dirtyFlags & 0x16L) != 0) {
      androidx.lifecycle.MutableLiveData<Boolean> flag = viewModel != null ? viewModel.getFlagLiveData() : null;
      updateLiveDataRegistration(1, flag);
      this.imageView.setVisibility(safeUnbox(flag != null ? flag.getValue() : null) ? View.VISIBLE : View.GONE);
    }
  }

}
