// Stand-in for the content SDK's host.core.base.BaseView: a page view seen by its presenter.
package com.bytedance.sdk.dp.host.core.base;

import android.content.Context;

public interface BaseView {
    Context getContext();
}
