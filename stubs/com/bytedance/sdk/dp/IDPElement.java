// Stand-in for the content SDK's IDPElement: a ready content element the host places in its own layout.
package com.bytedance.sdk.dp;

import android.view.View;

import java.util.List;

public interface IDPElement {
    View getView();

    default String getTitle() { return ""; }
    default String getUserName() { return ""; }
    default int getCommentCount() { return 0; }
    default long getPublishTime() { return 0L; }
    /** The items behind the element, for hosts that draw them themselves. */
    default List<IDPNativeData> getApiDatas() { return null; }
    default void reportShow() {}
    default void showInnerPush() {}
    default void destroy() {}
}
