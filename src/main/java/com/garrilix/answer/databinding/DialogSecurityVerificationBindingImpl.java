package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.BR;

public class DialogSecurityVerificationBindingImpl extends DialogSecurityVerificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_count_down_num, 6);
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
  private final android.widget.TextView mboundView4;

  @NonNull
  private final View.OnClickListener mCallback1;

  @NonNull
  private final View.OnClickListener mCallback2;

  @NonNull
  private final View.OnClickListener mCallback3;

  // flags: 0x1L click, 0x2L vm, 0x4L: rebind all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogSecurityVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogSecurityVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.hjq.shape.view.ShapeTextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.EditText) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.EditText) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[5];
    this.mboundView4.setTag(null);
    this.stvGetCode.setTag(null);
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
    if (BR.click == variableId) {
      setClick((com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.ProxyClick) variable);
    }
    else if (BR.vm == variableId) {
      setVm((com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.ProxyClick click) {
    this.click = click;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  public void setVm(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel vm) {
    this.vm = vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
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
    com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.ProxyClick click = this.click;
    com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel vm = this.vm;
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
      this.stvGetCode.setOnClickListener(mCallback2);
      this.mboundView4.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      if (vm != null) {
        bindText(this.mboundView2, vm.getRewardText());
        bindText(this.mboundView3, vm.getLinkText());
      }
    }
  }

  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.ProxyClick click = this.click;
        if (click != null) {
          click.onCloseClick();
        }
        break;
      }
      case 2: {
        com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.ProxyClick click = this.click;
        if (click != null) {
          click.onGetCodeClick(callbackArg_0);
        }
        break;
      }
      case 3: {
        com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.ProxyClick click = this.click;
        if (click != null) {
          click.onConfirmClick();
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
