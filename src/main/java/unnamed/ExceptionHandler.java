/*
 * Base for handlers that report a throwable and return an int result.
 */
package unnamed;

public abstract class ExceptionHandler {

    public abstract void report(final Throwable throwable, final Thread thread);

    public abstract int handleException(Throwable throwable, Thread thread);
}
