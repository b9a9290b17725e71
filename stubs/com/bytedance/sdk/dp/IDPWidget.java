// Stand-in for the content SDK's IDPWidget: a content page the host shows as a fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
