package unnamed;

/** Acts on the result code of a content server answer: a failed access token (code 1) asks for a new token. */
public class ResponseCodeHandler {
    public static final int CODE_TOKEN_FAILED = 1;

    public static void handle(int code) {
        if (code == CODE_TOKEN_FAILED) {
            TokenHelper.getInstance().update();
        }
    }
}
