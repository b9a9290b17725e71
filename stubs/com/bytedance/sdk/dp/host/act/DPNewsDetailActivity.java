// Stand-in for the content SDK's com.bytedance.sdk.dp.host.act.DPNewsDetailActivity.
package com.bytedance.sdk.dp.host.act;

public class DPNewsDetailActivity {
}
