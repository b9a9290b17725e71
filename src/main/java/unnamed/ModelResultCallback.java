package unnamed;

/**
 * Reports either data with its length, or an error with a response code.
 */
public interface ModelResultCallback<T> {
    void onSuccess(T data, int length);

    void onError3(String errorMessage, int responseCode);
}
