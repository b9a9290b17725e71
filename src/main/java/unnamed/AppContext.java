package unnamed;

/** What the event sender works with: the app's log config. */
public class AppContext {
    public final AppConfig appConfig;

    public AppContext(AppConfig appConfig) {
        this.appConfig = appConfig;
    }
}
