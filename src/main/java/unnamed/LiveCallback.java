package unnamed;

/** Hears the end of something the live plugin runs (a preview closed), with its result. */
public interface LiveCallback<T> {
    void onResult(T result);
}
