/*
 * Single-method callback; implementers run their completion step in onDone.
 */
package unnamed;

public interface TaskListener {
    void onDone();
}
