package unnamed;

/** The author of a content item. */
public class AuthorItem {
}
