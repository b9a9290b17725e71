// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.DrawPagerBase.
package com.bytedance.sdk.dp.host.core.view;

public class DrawPagerBase {
}
