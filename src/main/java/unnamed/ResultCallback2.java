/*
 * Callback that is handed one OkGoCallback of the same type parameter through onResult.
 */
package unnamed;

public interface ResultCallback2<T> {
    void onResult(OkGoCallback<T> callback);
}
