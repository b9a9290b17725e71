// Stands in for Alipay's mobile RPC client (com.alipay.android.phone.mrpc.core, not served, scrambled name kept):
// the Alipay security gateway cannot be had, so every call of a service it makes fails.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import java.lang.reflect.Proxy;

public class h implements w {
    public h(Context context) {
    }

    @Override
    public <T> T a(Class<T> service, aa config) {
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            throw new UnsupportedOperationException("no RPC gateway for " + config.b() + ": " + method.getName());
        }));
    }
}
