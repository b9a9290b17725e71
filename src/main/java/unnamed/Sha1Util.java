/*
 * Hashes a string's UTF-8 bytes with SHA-1 and returns the digest as lowercase hex. Empty input or
 * any exception yields null.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * SHA-1 摘要工具类
 */
public final class Sha1Util {

    public static String sha1(String source) {
        try {
            if (LogTextUtils.isEmpty(source)) {
                return null;
            }

            byte[] bytes = source.getBytes("UTF-8");
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(bytes);
            bytes = messageDigest.digest();
            StringBuilder ret = new StringBuilder();
            //字节数组转换为 十六进制 数
            for (int i = 0; i < bytes.length; i++) {
                // %02x on a byte prints its unsigned value in two digits (-1 gives ff), so the
                // 20-byte digest becomes 40 characters.
                ret.append(String.format("%02x", bytes[i]));
            }
            return ret.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
