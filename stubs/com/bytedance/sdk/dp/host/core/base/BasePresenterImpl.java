// Stand-in for the content SDK's host.core.base.BasePresenterImpl: keeps the attached view.
package com.bytedance.sdk.dp.host.core.base;

public class BasePresenterImpl<V> implements BasePresenter<V> {
    protected V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void onDetach() {
        this.view = null;
    }
}
