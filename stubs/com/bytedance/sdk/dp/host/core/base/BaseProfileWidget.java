// Stand-in for the content SDK's host.core.base.BaseProfileWidget: the user profile element handed to the host.
package com.bytedance.sdk.dp.host.core.base;

import com.bytedance.sdk.dp.IDPElement;
import com.bytedance.sdk.dp.IDPUserProfile;

public abstract class BaseProfileWidget implements IDPElement {
    public abstract IDPUserProfile getUserProfile();
}
