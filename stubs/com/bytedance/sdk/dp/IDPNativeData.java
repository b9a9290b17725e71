// Stand-in for the content SDK's IDPNativeData: one item handed to the host for its own rendering.
package com.bytedance.sdk.dp;

public interface IDPNativeData {
    /** Opens the item's detail page. */
    void enterDetail();
}
