package unnamed;

/** Calls about an author: blocking and unblocking (a signed request to the block or unblock path). */
public class AuthorApi {
    public static void requestBlock(String userId, boolean block, ResultCallback<ApiResponse> callback) {
        SignedRequest.post(userId, block, callback);
    }
}
