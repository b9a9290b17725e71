// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.web.uca6.
package com.bytedance.sdk.dp.host.core.web;

public class uca6 {
}
