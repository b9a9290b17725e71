package unnamed;

/** The "me" page host: the user row's settings entry was tapped. */
public interface HomeMeListener {
    void onSettingsClick();
}
