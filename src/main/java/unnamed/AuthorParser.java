package unnamed;

public class AuthorParser {
}
