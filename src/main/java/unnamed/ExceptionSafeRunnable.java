package unnamed;

/**
 * Runs a {@link LogCleaner} object, handing any exception to {@link ExceptionLogger}.
 */
public final class ExceptionSafeRunnable implements Runnable {
    public final LogCleaner target;

    public ExceptionSafeRunnable(LogCleaner target) {
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            LogCleaner.runCleanup(target);
            return;
        } catch (Exception e) {
            ExceptionLogger.log(e);
            return;
        }
    }
}
