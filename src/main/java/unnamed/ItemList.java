package unnamed;

/**
 * BaseResponse typed to VideoInfo items; it adds no members.
 */
public class ItemList extends BaseResponse<VideoInfo> {
}
