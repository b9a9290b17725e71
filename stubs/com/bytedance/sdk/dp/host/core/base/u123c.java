// Stand-in for the content SDK's scrambled presenter base (host.core.base.u123c): keeps the attached view in Ꮿ.
package com.bytedance.sdk.dp.host.core.base;

public class u123c<V> implements BasePresenter<V> {
    protected V Ꮿ;

    /** Attach. */
    public void ದ(V view) {
        Ꮿ = view;
    }

    /** Detach. */
    public void a() {
        Ꮿ = null;
    }

    @Override
    public void attachView(V view) {
        ದ(view);
    }

    @Override
    public void onDetach() {
        a();
    }
}
