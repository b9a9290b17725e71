// Stand-in for the content SDK's host.core.base.BaseFragment: the readable name of the profile-page base c.
package com.bytedance.sdk.dp.host.core.base;

import androidx.lifecycle.ViewModel;

public class BaseFragment<VM extends ViewModel, P> extends c<VM, P> {
}
