/*
 * Base request callback whose hooks are all optional. startTime is set when the listener is built
 * and reset in onStart, so elapsed time is measured from the latest start. getType defaults to
 * String.
 */
package unnamed;

import android.os.SystemClock;

public abstract class RequestListener<T> {
    protected long startTime = SystemClock.elapsedRealtime();

    public Class<?> getType() {
        return String.class;
    }

    public void onStart(ApiRequest request) {
        startTime = SystemClock.elapsedRealtime();
    }

    public void onFinish(ApiRequest request) {
    }

    public void onSuccess(ApiRequest request, ResponseWrapper<T> response) {
    }

    public void onFailure(ApiRequest request, int errCode, String errMsg, Throwable throwable) {
    }
}
