package unnamed;

/** Loads the push switch. There is no config server for it, so every load fails with no local value. */
public class ConfigLoader {

    public static void load(ResultCallback<Boolean> callback) {
        callback.onError(-1, "no push config server", null);
    }
}
