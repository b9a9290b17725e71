// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.dislike.uca6.
package com.bytedance.sdk.dp.host.core.view.dislike;

public class uca6 {
}
