// Stand-in for the content SDK's com.bytedance.sdk.dp.host.act.DPSearchActivity.
package com.bytedance.sdk.dp.host.act;

public class DPSearchActivity {
}
