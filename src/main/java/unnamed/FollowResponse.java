package unnamed;

/** The server's answer to a follow or unfollow: the follow status and the author as it now stands. */
public class FollowResponse extends BaseResponse<SimpleListenerAdapter> {
    private int status;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
