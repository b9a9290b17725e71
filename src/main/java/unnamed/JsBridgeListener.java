package unnamed;

/** Hears the comment page: a call that waits for an answer (tagged), or an event. */
public interface JsBridgeListener {
    void onJsCall(String method, RequestResult result);

    void onJsEvent(String method, RequestResult result);
}
