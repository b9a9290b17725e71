/*
 * Gives every OkGoCallback hook an empty default so subclasses override only what they need. The
 * exception is onError, which passes the value returned by response.Ꮿ() to ErrorLogger.log.
 */
package unnamed;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> implements OkGoCallback<T> {
    @Override
    public void onStart(Request<T, ? extends Request> request) {

    }

    @Override
    public void onUploadProgress(Progress progress) {

    }

    @Override
    public void onDownloadProgress(Progress progress) {

    }

    @Override
    public void onError(Response<T> response) {
        ErrorLogger.log(response.Ꮿ());
    }

    @Override
    public void onSuccess(Response<T> response) {

    }

    @Override
    public void onFinish() {

    }

}
