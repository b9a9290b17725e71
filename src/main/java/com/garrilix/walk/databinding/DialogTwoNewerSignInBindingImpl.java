package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.BR;

public class DialogTwoNewerSignInBindingImpl extends DialogTwoNewerSignInBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.reward_group, 4);
    sViewsWithIds.put(R.id.sign_switch, 5);
    sViewsWithIds.put(R.id.adContainer, 6);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.ImageView mboundView1;

  @NonNull
  private final View.OnClickListener mCallback1;

  @NonNull
  private final View.OnClickListener mCallback2;

  // flags: 0x1L actionHandler, 0x2L showAd, 0x4L: rebind all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogTwoNewerSignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogTwoNewerSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.Group) bindings[4]
        , (androidx.appcompat.widget.SwitchCompat) bindings[5]
        , (android.widget.FrameLayout) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.signButton.setTag(null);
    setRootTag(root);
    mCallback1 = v -> _internalCallbackOnClick(1, v);
    mCallback2 = v -> _internalCallbackOnClick(2, v);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    if (BR.actionHandler == variableId) {
      setActionHandler((com.garrilix.cddn.ui.dialog.TwoNewerSignInDialog.ActionHandler) variable);
    }
    else if (BR.showAd == variableId) {
      setShowAd(safeUnbox((java.lang.Boolean) variable));
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActionHandler(@Nullable com.garrilix.cddn.ui.dialog.TwoNewerSignInDialog.ActionHandler actionHandler) {
    this.actionHandler = actionHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.actionHandler);
    super.requestRebind();
  }

  @Override
  public void setShowAd(boolean showAd) {
    this.showAd = showAd;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.showAd);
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
    com.garrilix.cddn.ui.dialog.TwoNewerSignInDialog.ActionHandler actionHandler = this.actionHandler;
    boolean showAd = this.showAd;
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
      this.signButton.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.signButton.setText(showAd ? "看视频签到" : "立即签到");
    }
  }

  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        com.garrilix.cddn.ui.dialog.TwoNewerSignInDialog.ActionHandler actionHandler = this.actionHandler;
        if (actionHandler != null) {
          actionHandler.onCancelClick();
        }
        break;
      }
      case 2: {
        com.garrilix.cddn.ui.dialog.TwoNewerSignInDialog.ActionHandler actionHandler = this.actionHandler;
        if (actionHandler != null) {
          actionHandler.onTodaySignInClick();
        }
        break;
      }
    }
  }
}
