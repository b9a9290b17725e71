package unnamed;

import java.util.regex.Pattern;

public class StringUtils4 {

    static {
        Pattern.compile("([\t\r\n])+");
    }

    public static int stringHash(String s) {
        if (s.length() > 0) {
            char[] str = s.toCharArray();
            int h = 0;
            for (int i = 0; i < str.length; i++) {
                h = 31 * h + str[i];
            }
            return h;
        }
        return 0;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() <= 0;
    }
}
