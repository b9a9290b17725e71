/*
 * Concrete binding for the log-out screen. It keeps a set of dirty bits, and each rebind
 * recomputes only the view state those bits touch. The view model's loading LiveData sets the
 * visibility of the linear layout and the text view. Its enabled LiveData picks the backgrounds of
 * both text views and whether the text view is enabled. Setters and LiveData callbacks only set
 * bits and request a rebind. Clicks pass through PositionClickListener back into onItemClick,
 * which forwards them to whichever click proxy is current.
 */
package com.garrilix.xkcd.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.example.library_mvvm.R;
import com.garrilix.xkcd.BindingIds;
import com.garrilix.xkcd.ui.fragment.ToolLogOutFragment;
import com.garrilix.xkcd.viewmodel.LogOutViewModel;

import unnamed.PositionClickListener;

public class FragmentLogOutBindingImpl extends FragmentLogOutBinding implements PositionClickListener.OnItemClickCallback {

  /**
   * Describes the one include: slot 4 under the root (slot 0) holds the title_bar layout from the
   * library module's R.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: root, text view, linear layout, log-out text view, title bar and web view.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[]{"title_bar"},
        new int[]{4},
        new int[]{R.layout.title_bar});
    sViewsWithIds = new SparseIntArray();
    // The web view is located by its id and stored in slot 5.
    sViewsWithIds.put(com.garrilix.xkcd.R.id.webview_id, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  /**
   * Slot 3; its background follows the enabled value and a click on it calls logOut.
   */
  @NonNull
  private final android.widget.TextView logOutTextView;

  /**
   * Source id 1, so a click on the text view reaches onItemClick as register.
   */
  @Nullable
  private final android.view.View.OnClickListener textViewClickListener;

  /**
   * Source id 2, so a click on the log-out text view reaches onItemClick as logOut.
   */
  @Nullable
  private final android.view.View.OnClickListener logOutClickListener;

  // Bits: 0x1 loading, 0x2 title bar, 0x4 enabled, 0x8 view model, 0x10 proxy click, 0x20 first binding
  private long dirtyFlags = -1;

  public FragmentLogOutBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentLogOutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the count of observed slots: 0 loading, 1 title bar, 2 enabled, matching the cases
    // in onFieldChange.
    super(bindingComponent, root, 3, (com.example.library_mvvm.databinding.TitleBarBinding) bindings[4], (android.widget.LinearLayout) bindings[2], (android.widget.TextView) bindings[1], (com.garrilix.common.webview.JLWebView) bindings[5]);
    // Registers the title bar as a child binding of this one.
    setContainedBinding(this.titleBar);
    this.linearLayout.setTag(null);
    this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    this.logOutTextView = (android.widget.TextView) bindings[3];
    this.logOutTextView.setTag(null);
    this.textView.setTag(null);
    // Marks the root so a later bind on the same view finds this instance.
    setRootTag(root);
    // listeners
    this.textViewClickListener = new PositionClickListener(this, 1);
    this.logOutClickListener = new PositionClickListener(this, 2);
    // Replaces the initial -1 with just 0x20, so the first rebind computes every value and
    // installs the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x20 falls inside every mask in executeBindings, so it alone
        // forces a full pass.
        dirtyFlags = 0x20L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // The include's pending work counts too, since this binding's rebind is what applies it.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so LiveData inside the title bar is observed under the same owner.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only the view model and click ids are accepted; any other id changes nothing and returns
      // false.
      if (BindingIds.vmId == variableId) {
          setViewModel((com.garrilix.xkcd.viewmodel.LogOutViewModel) variable);
      }
      else if (BindingIds.clickId == variableId) {
          setProxyClick((com.garrilix.xkcd.ui.fragment.ToolLogOutFragment.ProxyClick) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LogOutViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // Bit 0x8 makes the next rebind read both LiveData from the new view model and move the
        // observers onto them.
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingIds.vmId);
    super.requestRebind();
  }

  @Override
  public void setProxyClick(@Nullable ToolLogOutFragment.ProxyClick proxyClick) {
    this.proxyClick = proxyClick;
    synchronized(this) {
        // No mask in executeBindings includes 0x10, because the listeners read proxyClick at click
        // time and no view depends on it.
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BindingIds.clickId);
    super.requestRebind();
  }

      @Override
      protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
          // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot returns
          // false, so no rebind is requested.
          switch (localFieldId) {
              case 0 :
                  return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
              case 1 :
                  return onChangeTitleBar((com.example.library_mvvm.databinding.TitleBarBinding) object, fieldId);
              case 2 :
                  return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
          }
          return false;
      }
      private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
          // Only a whole-value change (allId) counts; returning true tells the base class a rebind
          // is needed.
          if (fieldId == BindingIds.allId) {
              synchronized(this) {
                      dirtyFlags |= 0x1L;
              }
              return true;
          }
          return false;
      }
      private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
          if (fieldId == BindingIds.allId) {
              synchronized(this) {
                      dirtyFlags |= 0x4L;
              }
              return true;
          }
          return false;
      }
      private boolean onChangeTitleBar(com.example.library_mvvm.databinding.TitleBarBinding TitleBar, int fieldId) {
          if (fieldId == BindingIds.allId) {
              synchronized(this) {
                      // No mask below includes 0x2; the title bar is rebound through
                      // executeBindingsOn anyway.
                      dirtyFlags |= 0x2L;
              }
              return true;
          }
          return false;
      }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot then clear under the lock, so a change arriving mid-rebind sets fresh bits for
      // the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LogOutViewModel viewModel = this.viewModel;
    int viewModelLoadingViewVISIBLEViewGONE = 0;
    Drawable logOutTextViewBackground = null;
    Drawable textViewBackground = null;
    boolean viewModelEnabledValue = false;

    // 0x2d is the union of the loading mask 0x29 and the enabled mask 0x2c.
    if ((dirtyFlags & 0x2dL) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {
                    LiveData<Boolean> viewModelLoading = null;
                    if (viewModel != null) {
                        viewModelLoading = viewModel.getLoadingLiveData();
                    }
                    // Slot 0 now observes the current LiveData, so a new view model shifts
                    // observation to its own LiveData.
                    updateLiveDataRegistration(0, viewModelLoading);

                    // safeUnbox turns a null LiveData or a null value into false.
                    boolean viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if((dirtyFlags & 0x29L) != 0) {
                    if(viewModelLoadingValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // Example: loading true gives VISIBLE to both the linear layout and the text
                    // view, while false or unset gives GONE.
                    viewModelLoadingViewVISIBLEViewGONE = viewModelLoadingValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                    LiveData<Boolean> viewModelEnabled = null;
                    if (viewModel != null) {
                        viewModelEnabled = viewModel.getEnabledLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelEnabled);

                    viewModelEnabledValue = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
                if((dirtyFlags & 0x2cL) != 0) {
                    if(viewModelEnabledValue) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // Enabled true picks ic_log_out_select and shape_bg_btn_ff2222, and false
                    // picks ic_log_out_normal and shape_bg_btn_e0e0e0.
                    logOutTextViewBackground = AppCompatResources.getDrawable(logOutTextView.getContext(),
                            viewModelEnabledValue ? com.garrilix.xkcd.R.drawable.ic_log_out_select
                            : com.garrilix.xkcd.R.drawable.ic_log_out_normal);
                    textViewBackground = AppCompatResources.getDrawable(textView.getContext(),
                            viewModelEnabledValue ? com.garrilix.xkcd.R.drawable.shape_bg_btn_ff2222
                            : com.garrilix.xkcd.R.drawable.shape_bg_btn_e0e0e0);
            }
    }
    // Example: after setViewModel alone the bits are 0x8; 0x8 & 0x29 is nonzero, so visibility is
    // written, and 0x8 & 0x2c also writes the backgrounds.
    if ((dirtyFlags & 0x29L) != 0) {
        this.linearLayout.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        this.textView.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x2cL) != 0) {
        ViewBindingAdapter.setBackground(this.logOutTextView, logOutTextViewBackground);
        ViewBindingAdapter.setBackground(this.textView, textViewBackground);
        // While enabled is false the text view is disabled and does not respond to clicks.
        this.textView.setEnabled(viewModelEnabledValue);
    }
    // Only a full pass sets listeners; they are final fields, so later passes have nothing to
    // change.
    if ((dirtyFlags & 0x20L) != 0) {
        this.logOutTextView.setOnClickListener(logOutClickListener);
        this.textView.setOnClickListener(textViewClickListener);
    }
    // Called on every pass; the title bar applies whatever it has pending.
    executeBindingsOn(titleBar);
  }
  @Override
  public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
    com.garrilix.xkcd.ui.fragment.ToolLogOutFragment.ProxyClick proxyClick;

    switch(sourceId) {
      case 2: {
        proxyClick = this.proxyClick;
        if (proxyClick != null) {
            proxyClick.logOut();
        }
        break;
      }
      case 1: {
        proxyClick = this.proxyClick;
        if (proxyClick != null) {
            proxyClick.register();
        }
        break;
      }
    }
  }
}
