/*
 * Single-method callback; implementers put their action in onConfirm.
 */
package unnamed;

public interface ConfirmListener {
    void onConfirm();
}
