// Stand-in for the content SDK's com.bytedance.sdk.dp.host.act.DPBrowserActivity.
package com.bytedance.sdk.dp.host.act;

public class DPBrowserActivity {
}
