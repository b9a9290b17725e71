// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.web.u20b0.
package com.bytedance.sdk.dp.host.core.web;

public class u20b0 {
}
