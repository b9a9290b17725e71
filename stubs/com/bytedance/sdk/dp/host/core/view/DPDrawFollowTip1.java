// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.DPDrawFollowTip1.
package com.bytedance.sdk.dp.host.core.view;

public class DPDrawFollowTip1 {
}
