package unnamed;

/** Answer of clearing the favourites. */
public class DeleteResult {
}
