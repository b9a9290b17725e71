package unnamed;

/** A background task run on {@link TaskExecutor3}'s default pool; subclasses put their work in run(). */
public abstract class CollectTask implements Runnable {
}
