/*
 * Small string helpers: a polynomial hash and a null-safe emptiness check.
 */
package unnamed;

import java.util.regex.Pattern;

public class StringUtils4 {

    static {
        Pattern.compile("([\t\r\n])+");
    }

    /**
     * Computes h = 31*h + c over the characters with int wraparound, e.g. "ab" gives 97*31+98 =
     * 3105; empty text gives 0 and null throws.
     */
    public static int stringHash(String text) {
        if (text.length() > 0) {
            char[] str = text.toCharArray();
            int h = 0;
            for (int i = 0; i < str.length; i++) {
                h = 31 * h + str[i];
            }
            return h;
        }
        return 0;
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() <= 0;
    }
}
