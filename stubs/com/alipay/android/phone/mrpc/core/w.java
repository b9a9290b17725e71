// Stands in for Alipay's mobile RPC factory (com.alipay.android.phone.mrpc.core, not served, scrambled name kept).
package com.alipay.android.phone.mrpc.core;

public interface w {
    /** A client of the service interface that calls the gateway of the settings. */
    <T> T a(Class<T> service, aa config);
}
