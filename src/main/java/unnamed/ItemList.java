package unnamed;

/**
 * ApiResponse2 typed to VideoInfo items; it adds no members.
 */
public class ItemList extends ApiResponse2<VideoInfo> {
}
