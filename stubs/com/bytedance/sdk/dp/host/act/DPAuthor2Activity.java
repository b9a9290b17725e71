// Stand-in for the content SDK's com.bytedance.sdk.dp.host.act.DPAuthor2Activity.
package com.bytedance.sdk.dp.host.act;

public class DPAuthor2Activity {
}
