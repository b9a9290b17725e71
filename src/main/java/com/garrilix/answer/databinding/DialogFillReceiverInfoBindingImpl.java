package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.BR;

public class DialogFillReceiverInfoBindingImpl extends DialogFillReceiverInfoBinding {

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
  private final android.widget.EditText mboundView2;

  @NonNull
  private final android.widget.EditText mboundView3;

  @NonNull
  private final android.widget.EditText mboundView4;

  @NonNull
  private final android.widget.TextView mboundView5;

  @NonNull
  private final View.OnClickListener mCallback1;

  @NonNull
  private final View.OnClickListener mCallback2;

  // flags: 0x1L click, 0x2L viewModel, 0x4L: rebind all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogFillReceiverInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogFillReceiverInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.EditText) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.EditText) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.EditText) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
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
    if (BR.click == variableId) {
      setClick((com.garrilix.answer.mvvm.ui.dialog.FillReceiverInfoDialog.ClickProxy) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.FillReceiverInfoDialog.ClickProxy click) {
    this.click = click;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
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
    com.garrilix.answer.mvvm.ui.dialog.FillReceiverInfoDialog.ClickProxy click = this.click;
    com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel = this.viewModel;
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView5.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      if (viewModel != null) {
        bindText(this.mboundView2, viewModel.getMessageLiveData());
        bindText(this.mboundView3, viewModel.getSessionText());
        bindText(this.mboundView4, viewModel.getNoticeText());
      }
    }
  }

  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        com.garrilix.answer.mvvm.ui.dialog.FillReceiverInfoDialog.ClickProxy click = this.click;
        if (click != null) {
          click.close();
        }
        break;
      }
      case 2: {
        com.garrilix.answer.mvvm.ui.dialog.FillReceiverInfoDialog.ClickProxy click = this.click;
        if (click != null) {
          click.submit();
        }
        break;
      }
    }
  }

  private final java.util.Set<android.widget.EditText> mWatched = new java.util.HashSet<>();

  private final java.util.Map<android.widget.EditText, androidx.lifecycle.MutableLiveData<java.lang.String>> mTargets = new java.util.HashMap<>();

  private void bindText(android.widget.EditText editText,
      @Nullable androidx.lifecycle.MutableLiveData<java.lang.String> value) {
    if (value == null) {
      return;
    }
    mTargets.put(editText, value);
    java.lang.String current = value.getValue();
    if (current != null && !current.equals(editText.getText().toString())) {
      editText.setText(current);
    }
    if (mWatched.add(editText)) {
      android.text.TextWatcher watcher = new android.text.TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override public void afterTextChanged(android.text.Editable s) {
          mTargets.get(editText).setValue(s.toString());
        }
      };
      editText.addTextChangedListener(watcher);
    }
  }

}
