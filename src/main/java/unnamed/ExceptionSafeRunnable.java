package unnamed;

/**
 * Runs a {@link LogCleaner} object, handing any exception to {@link ErrorLogger}.
 */
public final class ExceptionSafeRunnable implements Runnable {
    public final LogCleaner target;

    public ExceptionSafeRunnable(LogCleaner target) {
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            LogCleaner.removeStaleLogsOf(target);
            return;
        } catch (Exception e) {
            ErrorLogger.log(e);
            return;
        }
    }
}
