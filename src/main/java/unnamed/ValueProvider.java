package unnamed;

/** Makes a value from the arguments of each call: an id, a device id, a support check. */
public abstract class ValueProvider<T> {

    public abstract T provide(Object... args);

    public T get(Object... args) {
        return provide(args);
    }
}
