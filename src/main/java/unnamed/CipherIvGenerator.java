/*
 * Builds an initialization vector one cipher block long from random bytes. Each byte is XORed with
 * the low seven bits of a character of the given text, or of a random number's text when the given
 * text is empty.
 */
package unnamed;

import android.text.TextUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;

public class CipherIvGenerator {

    public static byte[] generateIv(Cipher cipher, String content) {
        SecureRandom ivRandom = new SecureRandom();
        int ivLength = cipher.getBlockSize();
        if (TextUtils.isEmpty(content)) {
            content = String.valueOf(ivRandom.nextDouble());
        }
        byte[] iv = new byte[ivLength];
        ivRandom.nextBytes(iv);
        for (int i = 0; i < ivLength; i++) {
            // The index wraps by text length: with block size 16 and five characters, i=0 reads
            // character (16+0)%5 = 1.
            iv[i] = (byte) (iv[i] ^ ((content.codePointAt((ivLength + i) % content.length())) & 0x7f));
        }
        return iv;
    }
}
