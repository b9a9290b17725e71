package unnamed;

/**
 * The keys of one slot of the app/server protocol: the secret that signs requests and derives the
 * key of encrypted answers, the app key and IV of request data, the password wrapping the per-request
 * token, the scramble split (mode) and the token length.
 */
public class SignParams {
    private final String secret;
    private final String appKey;
    private final String iv;
    private final String password;
    private final int mode;
    private final int randomLength;

    public SignParams(String secret, String appKey, String iv, String password, int mode, int randomLength) {
        this.secret = secret;
        this.appKey = appKey;
        this.iv = iv;
        this.password = password;
        this.mode = mode;
        this.randomLength = randomLength;
    }

    /** A slot whose every key derives from one secret (as the key setting gives it). */
    public static SignParams fromSecret(String secret) {
        return new SignParams(secret, "2", "6", secret, 8, 16);
    }

    public String getSecret() {
        return secret;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getIv() {
        return iv;
    }

    public String getPassword() {
        return password;
    }

    public int getMode() {
        return mode;
    }

    public int getRandomLength() {
        return randomLength;
    }
}
