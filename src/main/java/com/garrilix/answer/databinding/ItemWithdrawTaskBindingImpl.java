/*
 * Concrete binding for item_withdraw_task that copies the rule list's describe text into
 * describeText. Setting the variable, either directly or through setVariable with BR.ruleList,
 * raises bit 0x1 in mDirtyFlags and requests a rebind; invalidateAll sets the flags to 0x2.
 * executeBindings later reads and clears the flags under the instance lock, then writes the text
 * if either bit was set. The other views are only located and handed to the superclass.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.answer.widget.TextProgressBar;
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean;
import com.garrilix.common.widget.StrokeTextView;

public class ItemWithdrawTaskBindingImpl extends ItemWithdrawTaskBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Dirty bits: 0x1 means ruleList changed and 0x2 means rebind everything. The field starts with
   * every bit set, and the constructor's invalidateAll then sets it to exactly 0x2.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. Slot 0 is the root, and slot 1 (describeText)
    // has no id entry here, so mapBindings must locate it some other way.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_red_pocket, 2);
    sViewsWithIds.put(R.id.tpb_pass_num, 3);
    sViewsWithIds.put(R.id.tv_cash, 4);
    sViewsWithIds.put(R.id.stv_status_btn, 5);
  }

  public ItemWithdrawTaskBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root at 0, describeText at 1, and the four id-mapped views at 2 through 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemWithdrawTaskBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (StrokeTextView) bindings[5]
        , (TextProgressBar) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Once mapping is done, the tags on the root and on describeText are set to null.
    this.mboundView0.setTag(null);
    this.describeText.setTag(null);
    setRootTag(root);
    // Forces one initial binding pass, so describeText is written even if setRuleList is never
    // called.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.ruleList is accepted; any other id returns false and changes nothing. A value of the
    // wrong type throws ClassCastException at the cast.
    if (BR.ruleList == variableId) {
      setRuleList((AnswerWithdrawBean.Result.Rule_list) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRuleList(@Nullable AnswerWithdrawBean.Result.Rule_list RuleList) {
    // The field is written outside the lock; only the flag update is synchronized against
    // executeBindings' read-and-clear.
    this.mRuleList = RuleList;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.ruleList);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so field changes never
    // trigger a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing the flags under one lock means a flag raised after this point
      // triggers a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String ruleListDescribe = null;
    AnswerWithdrawBean.Result.Rule_list ruleList = mRuleList;

    // 0x3 covers both bits. For example, after setRuleList alone the flags are 0x1, and 0x1 & 0x3
    // = 0x1 is non-zero, so the text is refreshed.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null rule list leaves ruleListDescribe null, and that null is what gets passed to the
        // text adapter.
        if (ruleList != null) {
          // read ruleList.describe
          ruleListDescribe = ruleList.getDescribe();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.describeText, ruleListDescribe);
    }
  }
  /* flag mapping
      flag 0 (0x1L): ruleList
      flag 1 (0x2L): null
    flag mapping end*/
}
