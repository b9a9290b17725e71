// Stand-in for the content SDK's host.core.base.IBaseView: a page view seen by its presenter.
package com.bytedance.sdk.dp.host.core.base;

import android.content.Context;

public interface IBaseView {
    Context getContext();
}
