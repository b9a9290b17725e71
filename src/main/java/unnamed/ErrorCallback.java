/*
 * Callback that receives an integer code and a message through onError.
 */
package unnamed;

public interface ErrorCallback {

    void onError(int code, String msg);
}
