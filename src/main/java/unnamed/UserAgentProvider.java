package unnamed;

/** The User-Agent the content SDK's requests carry: the system's http agent. */
public final class UserAgentProvider {
    public static String userAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }
}
