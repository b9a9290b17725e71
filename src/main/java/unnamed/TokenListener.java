package unnamed;

/** Hears whether the content access token could be had (from the store or the server). */
public interface TokenListener {
    void onTokenChanged(boolean success);
}
