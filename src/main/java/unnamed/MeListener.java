package unnamed;

/** Told when the "me" page's user data has been reloaded. */
public interface MeListener {
    void onFinish();
}
