// Stands in for the Alipay SDK's random helper (com.alipay.sdk.m.util, scrambled name kept).
package com.alipay.sdk.m.util;

import java.security.SecureRandom;

public class u100f {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A random string of letters and digits of this length. */
    public static String ష(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        return sb.toString();
    }
}
