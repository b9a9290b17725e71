/*
 * Callback that gets either a typed value or a message, each with an int code.
 */
package unnamed;

public interface ValueSink<T> {
    void accept(T value, int code);

    void acceptKey(String message, int code);
}
