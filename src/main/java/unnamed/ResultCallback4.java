package unnamed;

/**
 * Reports either data with its length, or an error with a response code.
 */
public interface ResultCallback4<T> {
    void onSuccess(T data, int length);

    void onError3(String errorMessage, int responseCode);
}
