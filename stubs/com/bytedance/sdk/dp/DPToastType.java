// Stand-in for the content SDK's DPToastType: kinds of toast the SDK shows.
package com.bytedance.sdk.dp;

public enum DPToastType {
    NETWORK_ERROR
}
