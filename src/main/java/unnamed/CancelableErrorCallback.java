/*
 * Callback for an operation that ends either cancelled or with an error.
 */
package unnamed;

public interface CancelableErrorCallback {

    void onCancel();

    void onError(int error, String message);
}
