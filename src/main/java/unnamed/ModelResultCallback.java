package unnamed;

/**
 * Reports a model's data or its error, each with the request type it answers.
 */
public interface ModelResultCallback<T> {
    void onSuccess(T data, int requestType);

    void onError3(String errorMessage, int requestType);
}
