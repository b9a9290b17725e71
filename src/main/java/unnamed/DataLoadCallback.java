package unnamed;

/** A load's answer to the old home presenter (HomeNetSpeedPresenter): data, or an error, each with its request id. */
public interface DataLoadCallback<T> {
    void onSuccess(T result, int requestId);

    void onError(String message, int requestId);
}
