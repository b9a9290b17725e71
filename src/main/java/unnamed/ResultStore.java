package unnamed;

/**
 * Binds BaseResponse's type parameter to RefreshTip and adds no members of its own.
 */
public class ResultStore extends BaseResponse<RefreshTip> {

}
