// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.DPRoundImageView.
package com.bytedance.sdk.dp.host.core.view;

public class DPRoundImageView {
}
