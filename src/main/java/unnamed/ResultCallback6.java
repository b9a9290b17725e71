/*
 * Callback that receives a tag and a RequestResult on success or on error.
 */
package unnamed;

public interface ResultCallback6 {
    void onSuccess(String tag, RequestResult requestResult);

    void onError(String tag, RequestResult requestResult);
}
