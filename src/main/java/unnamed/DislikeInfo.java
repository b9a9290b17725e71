package unnamed;

/** The server's answer to a dislike report: ret, msg and req_id only; it adds no members. */
public class DislikeInfo extends BaseResponse<Object> {
}
