package unnamed;

public class FeedReporter {
}
