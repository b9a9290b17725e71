// Stand-in for the content SDK's host.core.base.BasePresenter: a presenter attached to a page's view.
package com.bytedance.sdk.dp.host.core.base;

public interface BasePresenter<V> {
    default void attachView(V view) {}

    default void onDetach() {}
}
