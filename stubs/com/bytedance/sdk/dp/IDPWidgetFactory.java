// Stand-in for the content SDK's IDPWidgetFactory: the widgets a host creates (DPSdk.factory()) and the callback types.
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    /** The news feed with its channel tabs. */
    IDPWidget createNewsTabs(DPWidgetNewsParams params);

    interface Callback {
        void onSuccess(IDPElement element);

        void onError(int code, String msg);
    }

    interface IEnterListener {
        void onEnterResult(int code, String msg);
    }
}
