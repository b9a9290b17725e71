package unnamed;

/** One-click phone login: the tokens to log in with, or to verify by message instead. */
public interface OneKeyLoginListener {
    void startOneKeyLogin(String token, String accessToken);

    void startMessageAuth(String token, String accessToken);
}
