// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.buhomepage.viewmodel.DPHomePageViewModel.
package com.bytedance.sdk.dp.host.core.buhomepage.viewmodel;

public class DPHomePageViewModel {
}
