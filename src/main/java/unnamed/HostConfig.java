package unnamed;

import java.util.Map;

/**
 * The host-config answer: which hosts are replaced by which, and whether probing and local
 * reporting are on.
 */
public class HostConfig {
    public Map<String, String> hostReplaceMap;
    public boolean localEnabled;
    public boolean probeEnabled;
}
