package unnamed;

/** First step of the content SDK's start: makes the shared task pool ready before the others use it. */
public class StartupTasks {

    public static void init() {
        ThreadPools.getExecutor();
    }
}
