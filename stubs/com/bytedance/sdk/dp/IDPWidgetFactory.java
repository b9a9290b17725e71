// Stand-in for the content SDK's IDPWidgetFactory callback types.
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    interface Callback {
        void onSuccess(IDPElement element);

        void onError(int code, String msg);
    }

    interface IEnterListener {
        void onEnterResult(int code, String msg);
    }
}
