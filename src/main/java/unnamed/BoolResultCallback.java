/*
 * Callback that delivers a boolean result together with the previous value.
 */
package unnamed;

public interface BoolResultCallback {
    void onResult(boolean result, boolean oldValue);
}
