// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.refresh.RefreshListener.
package com.bytedance.sdk.dp.host.core.view.refresh;

public interface RefreshListener {
}
