/*
 * Inverts both JsonKeyFilter checks: a key counts as excluded when it is absent from ignoreSet,
 * and a rule matches when deletionKey is absent from the given set.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public class BlacklistFilter extends JsonKeyFilter {
    public BlacklistFilter(
            HashSet<String> ignoreSet,
            HashMap<String, HashSet<String>> deletionKeys) {
        super(ignoreSet, deletionKeys);
    }

    @Override
    public boolean isExcluded(String dataKey) {
        return !ignoreSet.contains(dataKey);
    }

    @Override
    public boolean matchesRule(HashSet<String> hashSet, String deletionKey) {
        return !hashSet.contains(deletionKey);
    }
}
