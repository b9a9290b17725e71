package ms.bd.hook;

/**
 * How hooks are installed; one strategy is in force at a time.
 */
abstract class HookStrategy {
    private static HookStrategy current;

    static synchronized void setStrategy(HookStrategy strategy) {
        current = strategy;
    }
}
