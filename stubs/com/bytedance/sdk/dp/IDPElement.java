// Stand-in for the content SDK's IDPElement: a ready content element the host places in its own layout.
package com.bytedance.sdk.dp;

import android.view.View;

public interface IDPElement {
    View getView();
}
