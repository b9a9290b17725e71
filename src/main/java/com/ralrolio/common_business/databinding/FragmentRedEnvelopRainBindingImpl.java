package com.ralrolio.common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;
import com.ralrolio.common_business.BR;

public class FragmentRedEnvelopRainBindingImpl extends FragmentRedEnvelopRainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_status_bar, 5);
    sViewsWithIds.put(R.id.avatar_iv, 6);
    sViewsWithIds.put(R.id.name_tv, 7);
    sViewsWithIds.put(R.id.moneyTv, 8);
    sViewsWithIds.put(R.id.pay_type_tv, 9);
    sViewsWithIds.put(R.id.expire_tv, 10);
    sViewsWithIds.put(R.id.remain_tv, 11);
    sViewsWithIds.put(R.id.goldTv, 12);
    sViewsWithIds.put(R.id.tip_tv, 13);
    sViewsWithIds.put(R.id.anim_view, 14);
    sViewsWithIds.put(R.id.ad_iv, 15);
    sViewsWithIds.put(R.id.recycler, 16);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.TextView mboundView17;

  @NonNull
  private final View.OnClickListener mCallback1;

  @NonNull
  private final View.OnClickListener mCallback2;

  @NonNull
  private final View.OnClickListener mCallback3;

  @NonNull
  private final View.OnClickListener mCallback4;

  @NonNull
  private final View.OnClickListener mCallback5;

  @NonNull
  private final View.OnClickListener mCallback6;

  // flags: 0x1L clickProxy, 0x2L: rebind all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentRedEnvelopRainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FragmentRedEnvelopRainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.airbnb.lottie.LottieAnimationView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView17 = (android.widget.TextView) bindings[17];
    this.mboundView17.setTag(null);
    this.submitBtn.setTag(null);
    this.taskBtnTv.setTag(null);
    setRootTag(root);
    mCallback1 = v -> _internalCallbackOnClick(1, v);
    mCallback2 = v -> _internalCallbackOnClick(2, v);
    mCallback3 = v -> _internalCallbackOnClick(3, v);
    mCallback4 = v -> _internalCallbackOnClick(4, v);
    mCallback5 = v -> _internalCallbackOnClick(5, v);
    mCallback6 = v -> _internalCallbackOnClick(6, v);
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
    if (BR.clickProxy == variableId) {
      setClickProxy((com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFragment.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickProxy(@Nullable com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFragment.ClickHandler clickProxy) {
    this.clickProxy = clickProxy;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickProxy);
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
    com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFragment.ClickHandler clickProxy = this.clickProxy;
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
      this.submitBtn.setOnClickListener(mCallback3);
      this.taskBtnTv.setOnClickListener(mCallback4);
      this.goldTv.setOnClickListener(mCallback5);
      this.mboundView17.setOnClickListener(mCallback6);
    }
  }

  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFragment.ClickHandler clickProxy = this.clickProxy;
        if (clickProxy != null) {
          clickProxy.openRulesPage();
        }
        break;
      }
      case 2: {
        com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFragment.ClickHandler clickProxy = this.clickProxy;
        if (clickProxy != null) {
          clickProxy.openWithdrawRecord();
        }
        break;
      }
      case 3: {
        com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFragment.ClickHandler clickProxy = this.clickProxy;
        if (clickProxy != null) {
          clickProxy.openWithdrawLogin();
        }
        break;
      }
      case 4: {
        com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFragment.ClickHandler clickProxy = this.clickProxy;
        if (clickProxy != null) {
          clickProxy.scrollToLastTask();
        }
        break;
      }
      case 5: {
        com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFragment.ClickHandler clickProxy = this.clickProxy;
        if (clickProxy != null) {
          clickProxy.showGoldShortfallToast();
        }
        break;
      }
      case 6: {
        com.ralrolio.common_business.redenveloprain.fragment.RedEnvelopRainFragment.ClickHandler clickProxy = this.clickProxy;
        if (clickProxy != null) {
          clickProxy.showWithdrawShortfallToast();
        }
        break;
      }
    }
  }
}
