// Stand-in for the content SDK's host.core.base.BaseViewPresenter: keeps the attached view (onAttach/onDestroy).
package com.bytedance.sdk.dp.host.core.base;

public class BaseViewPresenter<V> {
    protected V mView;

    public void onAttach(V view) {
        mView = view;
    }

    public void onDestroy() {
        mView = null;
    }

    /** BasePresenter's attach, for subclasses that also implement it. */
    public void attachView(V view) {
        onAttach(view);
    }

    public void onDetach() {
        onDestroy();
    }
}
