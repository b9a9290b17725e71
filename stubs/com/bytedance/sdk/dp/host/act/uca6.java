// Stand-in for the content SDK's com.bytedance.sdk.dp.host.act.uca6.
package com.bytedance.sdk.dp.host.act;

public class uca6 {
}
