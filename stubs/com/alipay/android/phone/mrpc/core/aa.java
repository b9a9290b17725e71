// Stands in for Alipay's mobile RPC call settings (com.alipay.android.phone.mrpc.core, not served, scrambled name kept): the gateway address.
package com.alipay.android.phone.mrpc.core;

public class aa {
    private String gateway;

    /** Sets the gateway address the calls go to. */
    public void a(String gateway) {
        this.gateway = gateway;
    }

    public String b() {
        return gateway;
    }
}
