/*
 * Computes a file's MD5 digest as an uppercase hex string by memory-mapping the file read-only,
 * feeding the mapping to MessageDigest, then hex-encoding the 16 digest bytes.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    /**
     * 将字节数组转换为十六进制字符串
     * @param bytes 字节数组
     * @return 大写十六进制字符串
     */
    public static String toHexString(byte[] bytes) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char str[] = new char[bytes.length * 2];
        int k = 0;
        for (int i = 0; i < bytes.length; i++) {
            byte byte0 = bytes[i];
            // The shift and mask take the high nibble, and the mask drops the sign bits a negative
            // byte brings; for example, byte 0xA7 (-89) gives 'A' and then '7'.
            str[k++] = hexDigits[byte0 >>> 4 & 0xf];
            str[k++] = hexDigits[byte0 & 0xf];
        }
        return new String(str);
    }

    /**
     * 获取文件的MD5值
     * @param file 文件
     * @return MD5值
     */
    public static String fileMd5(File file) {
        // A missing file and any failure below both return an empty string, so callers cannot tell
        // them apart.
        if (!file.exists()) {
            return "";
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            MappedByteBuffer byteBuffer = fis.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(byteBuffer);
            return toHexString(md5.digest());
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
        return "";
    }
}
