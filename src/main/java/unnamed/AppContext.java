package unnamed;

/**
 * What the event sender works with: the app's log config, the client header, the send settings,
 * the play-session tracker and the store of events to send.
 */
public class AppContext {
    public final AppConfig appConfig;
    public ClientInfo appInfo;
    public ClientInfo clientInfo;
    public ConfigHolder config;
    public AdPlaceholderItem placeholder;
    private final EventStore eventStore = new EventStore();

    public AppContext(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public EventStore getEventStore() {
        return eventStore;
    }
}
