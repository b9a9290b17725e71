// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.rv.ScrollListener.
package com.bytedance.sdk.dp.host.core.view.rv;

public interface ScrollListener {
}
