/*
 * Single-method callback that receives one int, passed as position.
 */
package unnamed;

public interface IntCallback {
    void onResult(int position);
}
