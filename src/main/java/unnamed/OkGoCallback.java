/*
 * Lifecycle callbacks for an OkGo request: start, upload and download progress, cached or network
 * success, error and finish, plus response conversion inherited from ResponseConverter.
 */
package unnamed;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

public interface OkGoCallback<T> extends ResponseConverter<T> {

    void onFinish();

    void onUploadProgress(Progress progress);

    void onDownloadProgress(Progress progress);

    void onSuccess(com.lzy.okgo.model.Response<T> response);

    void onStart(Request<T, ? extends Request> request);

    void onError(com.lzy.okgo.model.Response<T> response);

    void onCacheSuccess(com.lzy.okgo.model.Response<T> response);

}
