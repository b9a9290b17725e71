package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.BR;

public class DialogAnswerHomeSignInBindingImpl extends DialogAnswerHomeSignInBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_sign_in_content, 1);
    sViewsWithIds.put(R.id.fl_sign_in_container, 2);
    sViewsWithIds.put(R.id.grid_first, 3);
    sViewsWithIds.put(R.id.grid_second, 4);
    sViewsWithIds.put(R.id.iv_image1, 5);
    sViewsWithIds.put(R.id.iv_image2, 6);
    sViewsWithIds.put(R.id.stv_text, 7);
    sViewsWithIds.put(R.id.iv_image3, 8);
    sViewsWithIds.put(R.id.tv_text1, 9);
    sViewsWithIds.put(R.id.ball15, 10);
    sViewsWithIds.put(R.id.iv_image4, 11);
    sViewsWithIds.put(R.id.tv_text2, 12);
    sViewsWithIds.put(R.id.disable_text, 13);
    sViewsWithIds.put(R.id.return_home_text, 14);
  }

  // flags: 0x1L signInState, 0x2L: rebind all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogAnswerHomeSignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private DialogAnswerHomeSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.GridView) bindings[3]
        , (android.widget.GridView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (com.garrilix.common.widget.StrokeTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    if (BR.signInState == variableId) {
      setSignInState((com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignInState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSignInState(@Nullable com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignInState signInState) {
    this.signInState = signInState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.signInState);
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
    com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignInState signInState = this.signInState;
  }

}
