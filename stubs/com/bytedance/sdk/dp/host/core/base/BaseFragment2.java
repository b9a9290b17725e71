// Stand-in for the content SDK's host.core.base.BaseFragment2: a FragmentProxy page with a presenter and a reward view slot.
package com.bytedance.sdk.dp.host.core.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * The presenter comes from whichever create hook the subclass fills, is attached to the page when it is created
 * and detached when the page is detached.
 */
public class BaseFragment2 extends FragmentProxy {
    protected BasePresenter presenter;
    private boolean firstShown;

    protected BasePresenter createFragmentFactory() { return null; }
    protected BasePresenter getPresenter() { return null; }
    protected BasePresenter buildPresenter() { return null; }
    protected BasePresenter onCreatePresenter() { return null; }

    /** Shown the first time / each time the page becomes visible. */
    protected void onFirstShow() {}
    protected void onShow() {}

    public void refresh() {}
    public void scrollToTop() {}
    public void destroy() {}
    public void updateLuckState() {}
    public void updateLuckConfig() {}

    @SuppressWarnings("unchecked")
    @Override
    void dispatchCreate(Bundle state) {
        if (presenter == null) {
            presenter = createFragmentFactory();
            if (presenter == null) presenter = getPresenter();
            if (presenter == null) presenter = buildPresenter();
            if (presenter == null) presenter = onCreatePresenter();
            if (presenter != null) presenter.attachView(this);
        }
        super.dispatchCreate(state);
    }

    @Override
    void dispatchResume() {
        super.dispatchResume();
        if (getUserVisibleHint()) {
            if (!firstShown) {
                firstShown = true;
                onFirstShow();
            }
            onShow();
        }
    }

    @Override
    public void onDetach() {
        if (presenter != null) presenter.onDetach();
    }

    /** Puts the host's reward view over the page's root, at its top end. */
    protected void addLuckView(@Nullable View luckView) {
        if (luckView == null || !(rootView instanceof ViewGroup)) return;
        if (luckView.getParent() instanceof ViewGroup) ((ViewGroup) luckView.getParent()).removeView(luckView);
        ((ViewGroup) rootView).addView(luckView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
