/*
 * Single-method callback that is handed a BusEvent through onResult.
 */
package unnamed;

public interface BusEventListener {
    void onResult(BusEvent result);
}
