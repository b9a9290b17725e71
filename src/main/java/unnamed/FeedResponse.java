package unnamed;

/** The server's answer to a like or unlike of an item: ret, msg and req_id; it adds no members. */
public class FeedResponse extends BaseResponse<Object> {
}
