/*
 * Receives the new int position whenever a position changes.
 */
package unnamed;

public interface PositionCallback {
    void onPositionChanged(int position);
}
