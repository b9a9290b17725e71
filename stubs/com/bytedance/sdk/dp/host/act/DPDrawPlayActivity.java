// Stand-in for the content SDK's com.bytedance.sdk.dp.host.act.DPDrawPlayActivity.
package com.bytedance.sdk.dp.host.act;

public class DPDrawPlayActivity {
}
