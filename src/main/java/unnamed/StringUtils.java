package unnamed;

import java.security.SecureRandom;
import java.util.Locale;

/** Small string helpers: emptiness, formatting, random codes. */
public final class StringUtils {
    private static final String ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** String.format with the root locale; a null pattern gives "". */
    public static String format(String pattern, Object... args) {
        if (pattern == null) return "";
        return String.format(Locale.ROOT, pattern, args);
    }

    /** count random letters and digits. */
    public static String randomAlphanumeric(int count) {
        StringBuilder sb = new StringBuilder(Math.max(count, 0));
        for (int i = 0; i < count; i++) {
            sb.append(ALPHANUMERIC.charAt(RANDOM.nextInt(ALPHANUMERIC.length())));
        }
        return sb.toString();
    }
}
