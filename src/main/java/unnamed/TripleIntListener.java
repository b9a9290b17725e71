/*
 * Callback that delivers three int values in a single call.
 */
package unnamed;

public interface TripleIntListener {

    void onValues(int v1, int v2, int v3);
}
