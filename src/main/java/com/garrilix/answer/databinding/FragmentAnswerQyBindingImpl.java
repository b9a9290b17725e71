package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.BR;

public class FragmentAnswerQyBindingImpl extends FragmentAnswerQyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_container, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.iv_icon, 4);
    sViewsWithIds.put(R.id.rv_list1, 5);
    sViewsWithIds.put(R.id.rv_list2, 6);
    sViewsWithIds.put(R.id.tv_title2, 7);
    sViewsWithIds.put(R.id.tv_subtitle, 8);
    sViewsWithIds.put(R.id.iv_image1, 9);
    sViewsWithIds.put(R.id.iv_image2, 10);
    sViewsWithIds.put(R.id.stv_action, 11);
    sViewsWithIds.put(R.id.flAd, 12);
    sViewsWithIds.put(R.id.gl_ad, 13);
    sViewsWithIds.put(R.id.iv_image3, 14);
    sViewsWithIds.put(R.id.rv_list3, 15);
    sViewsWithIds.put(R.id.lottie_view, 16);
    sViewsWithIds.put(R.id.view_divider, 17);
    sViewsWithIds.put(R.id.iv_image4, 18);
    sViewsWithIds.put(R.id.pb_progress1, 19);
    sViewsWithIds.put(R.id.iv_image5, 20);
    sViewsWithIds.put(R.id.tv_count, 21);
    sViewsWithIds.put(R.id.part_progress_view, 22);
    sViewsWithIds.put(R.id.tv_title3, 23);
    sViewsWithIds.put(R.id.refresh_layout, 24);
    sViewsWithIds.put(R.id.pb_progress2, 25);
    sViewsWithIds.put(R.id.iv_spare1, 26);
    sViewsWithIds.put(R.id.iv_spare2, 27);
  }

  // flags: 0x1L mViewModel, 0x2L mFragment, 0x4L: rebind all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentAnswerQyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private FragmentAnswerQyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (com.hjq.shape.view.ShapeTextView) bindings[11]
        , (android.widget.FrameLayout) bindings[12]
        , (androidx.constraintlayout.widget.Guideline) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (com.airbnb.lottie.LottieAnimationView) bindings[16]
        , (android.view.View) bindings[17]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ProgressBar) bindings[19]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (com.garrilix.answer.widget.AnswerPartProgressView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[24]
        , (android.widget.ProgressBar) bindings[25]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[27]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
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
    if (BR.viewModel == variableId) {
      setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel) variable);
    }
    else if (BR.fragment == variableId) {
      setFragment((com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel mViewModel) {
    this.mViewModel = mViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setFragment(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment mFragment) {
    this.mFragment = mFragment;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.fragment);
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
    com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel mViewModel = this.mViewModel;
    com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment mFragment = this.mFragment;
  }

}
