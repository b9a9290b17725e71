package unnamed;

/** The settings the content token was set up with; the token flow keeps it for its callers. */
public class TokenConfig {
}
