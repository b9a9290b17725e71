package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.BR;

public class DialogWithdrawAccountBindingImpl extends DialogWithdrawAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_money, 5);
    sViewsWithIds.put(R.id.tv_tip, 6);
    sViewsWithIds.put(R.id.tv_title_two, 7);
    sViewsWithIds.put(R.id.tv_description, 8);
    sViewsWithIds.put(R.id.gp_no_manual_review, 9);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final View.OnClickListener mCallback1;

  @NonNull
  private final View.OnClickListener mCallback2;

  @NonNull
  private final View.OnClickListener mCallback3;

  // flags: 0x1L presenter, 0x2L payType, 0x4L: rebind all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogWithdrawAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private DialogWithdrawAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.Group) bindings[9]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[2];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[3];
    this.mboundView2.setTag(null);
    this.ivClose.setTag(null);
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
    if (BR.presenter == variableId) {
      setPresenter((com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.WithdrawAccountActions) variable);
    }
    else if (BR.payType == variableId) {
      setPayType((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.WithdrawAccountActions presenter) {
    this.presenter = presenter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public void setPayType(@Nullable java.lang.Integer payType) {
    this.payType = payType;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.payType);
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
    com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.WithdrawAccountActions presenter = this.presenter;
    java.lang.Integer payType = this.payType;
    if ((dirtyFlags & 0x4L) != 0) {
      this.ivClose.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
      this.btnConfirm.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView1.setText(payType != null && payType == 2 ? "已提现至支付宝" : "已提现至微信");
    }
  }

  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.WithdrawAccountActions presenter = this.presenter;
        if (presenter != null) {
          presenter.onCloseClick();
        }
        break;
      }
      case 2: {
        com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.WithdrawAccountActions presenter = this.presenter;
        if (presenter != null) {
          presenter.onServiceClick();
        }
        break;
      }
      case 3: {
        com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.WithdrawAccountActions presenter = this.presenter;
        if (presenter != null) {
          presenter.onConfirmClick();
        }
        break;
      }
    }
  }
}
