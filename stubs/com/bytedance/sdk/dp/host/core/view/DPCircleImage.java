// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.DPCircleImage.
package com.bytedance.sdk.dp.host.core.view;

public class DPCircleImage {
}
