/*
 * Binds the answer-lottery layout to its view model and fragment. It maps the inflated views into
 * slots and records what changed as bits in a dirty-flag mask. On each binding pass it copies
 * three LiveData string values into three text views. Setters and LiveData change callbacks only
 * set bits and request a rebind; executeBindings later reads and clears the mask under the
 * instance lock and updates only the views whose bits are set. Two click listeners, on the
 * background image and the wheel container, go through one numbered onClick callback to the
 * fragment, which is read at click time.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

public class FragmentAnswerLotteryBindingImpl extends FragmentAnswerLotteryBinding implements unnamed.ViewClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts are mapped. sViewsWithIds gives each view that has only an id, with
        // no binding expression, its slot from 6 to 12 in the bindings array, after the tagged
        // views in slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 6);
        sViewsWithIds.put(R.id.titleTv, 7);
        sViewsWithIds.put(R.id.textTv1, 8);
        sViewsWithIds.put(R.id.lotteryDzIv, 9);
        sViewsWithIds.put(R.id.wheelSurfView, 10);
        sViewsWithIds.put(R.id.videoIv, 11);
        sViewsWithIds.put(R.id.adContainerFly, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Receives the value of the view model's getInputHint LiveData, tracked by dirty bit 0x1.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Receives the value of getPrizeText, tracked by dirty bit 0x4.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Has source id 1, is attached to ivBg and ends in the fragment's goBack; mCallback2 has id 2,
     * is attached to rlWheel and ends in onStartLottery.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentAnswerLotteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count (indices 0 to 12) and must cover every slot index used by
        // sViewsWithIds and the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAnswerLotteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching LiveData registration ids 0 to 2 used
        // in executeBindings and onFieldChange; the slot casts must follow the base constructor's
        // parameter order.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (com.garrilix.common.widget.StrokeTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (com.garrilix.common.widget.wheelsurfview.WheelSurfView) bindings[10]
            );
        // The tagged views have their tags cleared once they have been mapped into slots.
        this.ivBg.setTag(null);
        this.tvStrokeTitle.setTag(null);
        this.rlWheel.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new unnamed.ViewClickListener(this, 2);
        mCallback1 = new unnamed.ViewClickListener(this, 1);
        // The listeners are created before this call so that the first binding pass, driven by bit
        // 0x20, can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit and is part of every mask tested in executeBindings,
                // so the next pass re-reads all three LiveData values and reattaches both click
                // listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including 0x10 from setFragment, which the next
            // pass only clears.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment) variable);
        }
        else {
            // Unknown ids report false, meaning the variable does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every LiveData mask, so a new view model makes the next pass re-read and
            // re-register all three LiveData fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings tests 0x10, so nothing on screen changes; the new
            // fragment is picked up only when a click handler reads it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id passed to updateLiveDataRegistration: 0 for
        // getInputHint, 1 for getStatusText, 2 for getPrizeText. A return of true marks the change
        // as needing a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only a change reported for BR._all sets the bit; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern as the title handler, using bit 0x2 for the status text.
     */
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelStatusTextGetValue = null;
        com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHint = null;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelHintGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStatusText = null;

        // 0x2f is the union of the three LiveData masks: 0x29 for the title field (0x1), 0x2a for
        // status text (0x2) and 0x2c for prize text (0x4), each combined with the view-model bit
        // 0x8 and the full-rebind bit 0x20. For example, if only the title LiveData emits,
        // dirtyFlags is 0x1. Then 0x1 & 0x29 is nonzero while 0x1 & 0x2a and 0x1 & 0x2c are zero,
        // so only mboundView2 is rewritten.
        if ((dirtyFlags & 0x2fL) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.inputHint (the title line)
                    viewModelTitle = viewModel.getInputHint();
                }
                // Runs even when viewModel is null; registering null drops the previously observed
                // LiveData, and the text is then set to null.
                updateLiveDataRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.getStatusText();
                }
                updateLiveDataRegistration(1, viewModelStatusText);

                if (viewModelStatusText != null) {
                    // read viewModel.statusText.getValue()
                    viewModelStatusTextGetValue = viewModelStatusText.getValue();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.prizeText
                    viewModelHint = viewModel.getPrizeText();
                }
                updateLiveDataRegistration(2, viewModelHint);

                if (viewModelHint != null) {
                    // read viewModel.prizeText.getValue()
                    viewModelHintGetValue = viewModelHint.getValue();
                }
            }
        }
        // The listeners are attached only on a full rebind (bit 0x20), not on view-model or
        // LiveData changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.ivBg.setOnClickListener(mCallback1);
            this.rlWheel.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // tvStrokeTitle shows the status text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStrokeTitle, viewModelStatusTextGetValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelHintGetValue);
        }
    }
    /**
     * Handles source id 2 (rlWheel). The fragment is copied to a local so that one read decides
     * both the null check and the call; with no fragment the click does nothing.
     */
    private void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onStartLottery();
        }
    }
    /**
     * Handles source id 1 (ivBg) the same way, calling goBack.
     */
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.garrilix.answer.mvvm.ui.fragment.AnswerLotteryFragment fragment1 = this.fragment;
        // fragment != null
        boolean fragment1JavaLangObjectNull = false;

        fragment1JavaLangObjectNull = (fragment1) != (null);
        if (fragment1JavaLangObjectNull) {
            fragment1.goBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // callbacks
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Ids other than 1 and 2 match no case and are ignored.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick(sourceId, callbackArg_0);
                break;
            }
        }
    }
}
