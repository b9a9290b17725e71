package unnamed;

/**
 * Binds ApiResponse2's type parameter to RefreshTip and adds no members of its own.
 */
public class ResultStore extends ApiResponse2<RefreshTip> {

}
