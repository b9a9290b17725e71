// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.base.uca6.
package com.bytedance.sdk.dp.host.core.base;

public class uca6 {
}
