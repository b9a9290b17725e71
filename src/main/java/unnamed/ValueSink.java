package unnamed;

public interface ValueSink<T> {
    /**
     * Takes either a value or a key name, each with an int passed alongside.
     */
    void accept(T obj, int i);

    void acceptKey(String str, int i);
}
