package unnamed;

/** A task handed to HandlerUtils to run later on the main thread. */
public interface SafeRunnable extends Runnable {
}
