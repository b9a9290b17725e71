package unnamed;

/**
 * Binds ApiResponse2's type parameter to ValueHolder2 and adds no members of its own.
 */
public class ResultStore extends ApiResponse2<ValueHolder2> {

}
