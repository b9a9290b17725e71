package unnamed;

public class FeedRepository {
}
