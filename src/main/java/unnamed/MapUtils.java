package unnamed;

import java.util.Map;

public class MapUtils {

    /**
     * <p>判断Map是否为空</p>
     * @param map 被判nullMap，为null时返回<code>true</code>
     * @return 为空时返回<code>true</code>
     */
    public static boolean isEmpty(Map<?, ?> map) {
        // A null map counts as empty, so callers need no separate null check.
        return map == null || map.isEmpty();
    }

    /**
     * <p>判断Map是否不为空</p>
     * @param map 被判null的Map，为null时返回<code>false</code>
     * @return 不为空时返回<code>true</code>
     */
    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }
}
