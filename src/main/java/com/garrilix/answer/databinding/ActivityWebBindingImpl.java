/*
 * Implements the activity_web binding by keeping a bit mask of dirty inputs and rebuilding only
 * the affected views in executeBindings. Setters and invalidateAll set bits under a lock and
 * request a rebind; executeBindings takes and clears the mask, then pushes errorMessage and
 * networkState into the included default-page binding. The two included bindings are registered as
 * contained, so invalidation, pending checks, lifecycle owner and binding passes are all forwarded
 * to them.
 */
package com.garrilix.answer.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.common.R;
import com.garrilix.common.databinding.LayoutBaseTitlebarBinding;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.DefaultPageState;
import com.garrilix.common.webview.JLWebView;

import unnamed.ViewVisibilityHelper;

public class ActivityWebBindingImpl extends ActivityWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots match the bindings array built by mapBindings: 0 is the root, 1 the
        // relativeLayout, 2 and 3 the included layouts, 4 to 6 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 0 (the root) includes layout_base_titlebar, whose binding lands in slot 3; slot 1
        // includes layout_default_page, landing in slot 2.
        sIncludes.setIncludes(0, new String[] {"layout_base_titlebar"}, new int[] {3},
                new int[] {R.layout.layout_base_titlebar});
        sIncludes.setIncludes(1, new String[] {"layout_default_page"}, new int[] {2},
                new int[] {R.layout.layout_default_page});
        sViewsWithIds = new SparseIntArray();
        // These ids are looked up by id rather than by binding tag, so their views go into slots
        // 4, 5 and 6.
        sViewsWithIds.put(com.garrilix.answer.R.id.flTranslucent, 4);
        sViewsWithIds.put(com.garrilix.answer.R.id.pb_load, 5);
        sViewsWithIds.put(com.garrilix.answer.R.id.jl_web_view, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and fills a seven-entry array using
        // sIncludes and sViewsWithIds, which the private constructor then casts by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (FrameLayout) bindings[4], (LayoutDefaultPageBinding) bindings[2],
                (LayoutBaseTitlebarBinding) bindings[3], (JLWebView) bindings[6], (ProgressBar) bindings[5],
                (RelativeLayout) bindings[1]);
        // Registering the included bindings makes them share this binding's lifecycle and rebind
        // scheduling.
        setContainedBinding(this.layoutDefaultPage);
        setContainedBinding(this.layoutBaseTitlebar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags used to locate these views during mapping, now that they are held in
        // fields.
        this.mboundView0.setTag(null);
        this.relativeLayout.setTag(null);
        // Associates this binding with the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass sets every bound value.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter called during this pass sets
        // fresh bits and triggers a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String errorMessage = this.errorMessage;
        boolean error = false;
        com.garrilix.common.network.DefaultPageState networkState = this.networkState;

        // 0x14 covers errorMessage (0x4) and the full invalidation bit (0x10). After
        // setErrorMessage the mask is 0x4, 0x4 & 0x14 = 0x4, so this branch runs; after
        // invalidateAll it is 0x10, so it runs too.
        if ((dirtyFlags & 0x14L) != 0) {
            // The default page is shown only for this exact message; TextUtils.equals returns
            // false when just one side is null, so a null message hides it.
            error = TextUtils.equals(errorMessage, "net::ERR_INTERNET_DISCONNECTED");
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewVisibilityHelper.setVisible(this.layoutDefaultPage.getRoot(), error);
            this.layoutDefaultPage.setErrorMessage(errorMessage);
        }
        // 0x18 covers networkState (0x8) and 0x10; a mask of 0x4 from setErrorMessage gives 0, so
        // the page state is left alone.
        if ((dirtyFlags & 0x18L) != 0) {
            this.layoutDefaultPage.setDefaultPageState(networkState);
        }
        // Child bindings run after the values above are set, so they render with the new message
        // and state in this same pass.
        executeBindingsOn(layoutDefaultPage);
        executeBindingsOn(layoutBaseTitlebar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work here or in either included binding counts, because executeBindings also
            // runs their bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDefaultPage.hasPendingBindings()) {
            return true;
        }
        if (layoutBaseTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the mask becomes exactly the invalidation bit 0x10,
                // which both branches of executeBindings test for.
                mDirtyFlags = 0x10L;
        }
        layoutDefaultPage.invalidateAll();
        layoutBaseTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, letting a caller detect
        // that the variable was not applied.
        boolean variableSet = true;
        if (BR.errorMessage == variableId) {
            setErrorMessage((java.lang.String) variable);
        }
        else if (BR.networkState == variableId) {
            setNetworkState((com.garrilix.common.network.DefaultPageState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorMessage(@Nullable java.lang.String ErrorMessage) {
        this.errorMessage = ErrorMessage;
        synchronized(this) {
            // Only the errorMessage bit is set, so the next pass skips the networkState branch
            // unless that bit or 0x10 is also set.
            mDirtyFlags |= 0x4L;
        }
        // Observers of the errorMessage property are told before the rebind is scheduled; the
        // views themselves change only when executeBindings runs.
        notifyPropertyChanged(BR.errorMessage);
        super.requestRebind();
    }
    @Override
    public void setNetworkState(@Nullable com.garrilix.common.network.DefaultPageState NetworkState) {
        this.networkState = NetworkState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.networkState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner so any LiveData they observe follows this
        // screen's lifecycle.
        layoutDefaultPage.setLifecycleOwner(lifecycleOwner);
        layoutBaseTitlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the titlebar binding and 1 the default-page binding, matching the two
        // observed fields passed to the base constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBaseTitlebar((com.garrilix.common.databinding.LayoutBaseTitlebarBinding) object, fieldId);
            case 1 :
                return onChangeLayoutDefaultPage((com.garrilix.common.databinding.LayoutDefaultPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDefaultPage(com.garrilix.common.databinding.LayoutDefaultPageBinding LayoutDefaultPage, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty; other property ids are
        // reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBaseTitlebar(com.garrilix.common.databinding.LayoutBaseTitlebarBinding LayoutBaseTitlebar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layout_base_titlebar
        flag 1 (0x2L): layout_default_page
        flag 2 (0x4L): errorMessage
        flag 3 (0x8L): networkState
        flag 4 (0x10L): null
    flag mapping end*/
}
