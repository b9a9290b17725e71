/*
 * Wires the about-us screen: clicks on aboutUsLayout are forwarded to the current proxyClick, and
 * the included title bar is driven as a child binding. The constructor fills a six-slot array (0
 * root, 1 aboutUsLayout, 2 titleBar, 3 to 5 the id-mapped views), registers titleBar, builds the
 * click listener and calls invalidateAll. mDirtyFlags, used under the instance lock, carries the
 * bits in the flag mapping; executeBindings snapshots and clears it, attaches the listener when
 * 0x8 is set, then runs the title bar's bindings.
 */
package com.garrilix.xkcd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.xkcd.BindingIds;

public class ToolAboutUsFragmentBindingImpl extends ToolAboutUsFragmentBinding implements unnamed.PositionClickListener.OnItemClickCallback  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the six slots; the entry says the view in slot 0 contains an include of
        // tool_title_bar whose binding goes in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"tool_title_bar"},
            new int[] {2},
            new int[] {com.example.library_mvvm.R.layout.tool_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrilix.xkcd.R.id.appCompatImageView4, 3);
        sViewsWithIds.put(com.garrilix.xkcd.R.id.textView5, 4);
        sViewsWithIds.put(com.garrilix.xkcd.R.id.view2, 5);
    }
    // views
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public ToolAboutUsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ToolAboutUsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the title bar, observed as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.example.library_mvvm.databinding.ToolTitleBarBinding) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.aboutUsLayout.setTag(null);
        this.rootLayout = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // listeners
        clickCallback = new unnamed.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x8, the one bit that makes executeBindings attach the
                // click listener.
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For example, setVariable(BindingIds.clickId, proxy) calls setProxyClick and returns
        // true; an id matching neither constant returns false.
        if (BindingIds.vmId == variableId) {
            setModel((com.garrilix.xkcd.viewmodel.ToolAboutUsModel) variable);
        }
        else if (BindingIds.clickId == variableId) {
            setProxyClick((com.garrilix.xkcd.ui.fragment.ToolAboutUsFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.garrilix.xkcd.viewmodel.ToolAboutUsModel Model) {
    }

    @Override
    public void setProxyClick(@Nullable com.garrilix.xkcd.ui.fragment.ToolAboutUsFragment.ProxyClick ProxyClick) {
        this.proxyClick = ProxyClick;
        synchronized(this) {
            // Bit 0x4 is recorded, but executeBindings does not test it: the listener reads
            // proxyClick at click time, so a new value applies without re-attaching the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.clickId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.example.library_mvvm.databinding.ToolTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.example.library_mvvm.databinding.ToolTitleBarBinding TitleBar, int fieldId) {
        // Only the allId change from the title bar sets bit 0x1 and reports the change as handled;
        // other field ids return false.
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so a change arriving during the rest of
            // the pass sets fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.aboutUsLayout.setOnClickListener(clickCallback);
        }
        // Runs the title bar's own bindings on every pass, whatever the flags say.
        androidx.databinding.ViewDataBinding.executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // Read once into a local so the null check and the call use the same value; the position
        // and view arguments are ignored.
        com.garrilix.xkcd.ui.fragment.ToolAboutUsFragment.ProxyClick proxyClick = this.proxyClick;
        boolean proxyClickNotNull = (proxyClick) != (null);
        if (proxyClickNotNull) {
            proxyClick.onAboutUsLayoutClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 2 (0x4L): proxyClick
        flag 3 (0x8L): null
    flag mapping end*/
}
