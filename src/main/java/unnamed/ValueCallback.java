/*
 * Callback receiving a value of type T together with an int named which.
 */
package unnamed;

public interface ValueCallback<T> {
    void onValue(T value, int which);
}
