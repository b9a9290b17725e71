package com.bytedance.pangrowthsdk.luckycat.repackage;

import javax.net.ssl.HostnameVerifier;

import okhttp3.internal.tls.OkHostnameVerifier;

/** The task-tab client's host name check: OkHttp's. */
final class DefaultHostnameVerifier {
    static final HostnameVerifier INSTANCE = OkHostnameVerifier.INSTANCE;
}
