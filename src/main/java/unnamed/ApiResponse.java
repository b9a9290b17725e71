package unnamed;

/** The server's answer to a block or unblock of an author, with the block state as its data. */
public class ApiResponse extends BaseResponse<UserBlockInfo> {
}
