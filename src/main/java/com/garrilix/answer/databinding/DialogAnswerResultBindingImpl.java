package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.BR;

public class DialogAnswerResultBindingImpl extends DialogAnswerResultBinding {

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
  private final android.widget.ImageView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final View.OnClickListener mCallback1;

  @NonNull
  private final View.OnClickListener mCallback2;

  @NonNull
  private final View.OnClickListener mCallback3;

  // flags: 0x1L type, 0x2L clickHandler, 0x4L: rebind all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogAnswerResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DialogAnswerResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[7];
    this.mboundView2.setTag(null);
    this.tvTitle.setTag(null);
    this.tvMessage.setTag(null);
    this.tvSubMessage.setTag(null);
    this.tvRemainingCount.setTag(null);
    this.btnConfirm.setTag(null);
    setRootTag(root);
    mCallback1 = v -> _internalCallbackOnClick(1, v);
    mCallback2 = v -> _internalCallbackOnClick(2, v);
    mCallback3 = v -> _internalCallbackOnClick(3, v);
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
    if (BR.type == variableId) {
      setType(safeUnbox((java.lang.Integer) variable));
    }
    else if (BR.clickHandler == variableId) {
      setClickHandler((com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setType(int type) {
    this.type = type;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.type);
    super.requestRebind();
  }

  @Override
  public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultClickHandler clickHandler) {
    this.clickHandler = clickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickHandler);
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
    int type = this.type;
    com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultClickHandler clickHandler = this.clickHandler;
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
      this.btnConfirm.setOnClickListener(mCallback2);
      this.mboundView2.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      int single = type == 0 ? View.VISIBLE : View.GONE;
      int pass = type == 0 ? View.GONE : View.VISIBLE;
      this.tvTitle.setVisibility(single);
      this.tvMessage.setVisibility(pass);
      this.tvSubMessage.setVisibility(pass);
      this.tvRemainingCount.setVisibility(pass);
      this.mboundView2.setVisibility(pass);
    }
  }

  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultClickHandler clickHandler = this.clickHandler;
        if (clickHandler != null) {
          clickHandler.onCloseClick();
        }
        break;
      }
      case 2: {
        com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultClickHandler clickHandler = this.clickHandler;
        if (clickHandler != null) {
          clickHandler.onButtonClick(callbackArg_0);
        }
        break;
      }
      case 3: {
        com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog.ResultClickHandler clickHandler = this.clickHandler;
        if (clickHandler != null) {
          clickHandler.onDismissClick();
        }
        break;
      }
    }
  }
}
