package com.garrilix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.common.BR;

public class LayoutDefaultPageBindingImpl extends LayoutDefaultPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  // flags: 0x1L errorMessage, 0x2L defaultPageState, 0x4L pageState, 0x8L walletState, 0x10L refreshState, 0x20L: rebind all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutDefaultPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutDefaultPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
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
    if (BR.errorMessage == variableId) {
      setErrorMessage((java.lang.String) variable);
    }
    else if (BR.defaultPageState == variableId) {
      setDefaultPageState((com.garrilix.common.network.DefaultPageState) variable);
    }
    else if (BR.pageState == variableId) {
      setPageState((com.garrilix.common.network.DefaultPageState) variable);
    }
    else if (BR.walletState == variableId) {
      setWalletState((com.garrilix.common.network.ApiResult) variable);
    }
    else if (BR.refreshState == variableId) {
      setRefreshState((com.garrilix.common.network.ApiResult) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setErrorMessage(@Nullable java.lang.String errorMessage) {
    this.errorMessage = errorMessage;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.errorMessage);
    super.requestRebind();
  }

  @Override
  public void setDefaultPageState(@Nullable com.garrilix.common.network.DefaultPageState defaultPageState) {
    this.defaultPageState = defaultPageState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.defaultPageState);
    super.requestRebind();
  }

  @Override
  public void setPageState(@Nullable com.garrilix.common.network.DefaultPageState pageState) {
    this.pageState = pageState;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.pageState);
    super.requestRebind();
  }

  @Override
  public void setWalletState(@Nullable com.garrilix.common.network.ApiResult walletState) {
    this.walletState = walletState;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.walletState);
    super.requestRebind();
  }

  @Override
  public void setRefreshState(@Nullable com.garrilix.common.network.ApiResult refreshState) {
    this.refreshState = refreshState;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.refreshState);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String errorMessage = this.errorMessage;
    com.garrilix.common.network.DefaultPageState defaultPageState = this.defaultPageState;
    com.garrilix.common.network.DefaultPageState pageState = this.pageState;
    com.garrilix.common.network.ApiResult walletState = this.walletState;
    com.garrilix.common.network.ApiResult refreshState = this.refreshState;
    if ((dirtyFlags & 0x21L) != 0) {
      this.mboundView1.setText(errorMessage);
    }
  }

}
