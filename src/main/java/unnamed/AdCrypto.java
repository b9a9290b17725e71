/*
 * Provides AES-128-CBC encryption and decryption with PKCS5 padding, over raw bytes and over UTF-8
 * text with Base64 on the wire. decryptAes and encryptBytes use the key itself as the IV.
 * encryptText instead derives its IV from the key text by splitting it at a caller-given index,
 * reversing both parts, swapping them and doing a literal substitution. All checks and cipher work
 * happen in encryptAes and decryptAes, which the text helpers call.
 */
package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AdCrypto {
    /**
     * Needs a key of exactly 16 bytes, so this is AES-128. Any cipher failure is printed and
     * rethrown unchecked as "decrypt fail!", such as bad padding from a wrong key or a ciphertext
     * length that is not a multiple of 16.
     */
    public static byte[] decryptAes(byte[] data, byte[] key) {
        ArgChecks.checkNotNull(data, "data");
        ArgChecks.checkNotNull(key, "key");
        if (key.length != 16) {
            throw new RuntimeException("Invalid AES key length (must be 16 bytes)");
        }

        try {
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // the key doubles as the IV
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(key));
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("decrypt fail!", e);
        }
    }

    // Reverses the first 20 and the remaining characters separately, swaps the two parts and replaces "2" with "6"
    public static String unscramble(String key){
        try{
            // Null, empty or 26-character-or-shorter keys fall through and come back unchanged.
            if(!TextUtils.isEmpty(key)&&key.length()>26){
                String beforeSmall = key.substring(0,20);
                String beforeSmallOk = "";
                if(!TextUtils.isEmpty(beforeSmall)){
                    char[] beforeSmallChars = beforeSmall.toCharArray();
                    if(beforeSmallChars!=null){
                        for(int i=beforeSmallChars.length-1;i>=0;i--){//i先赋值length-1
                            beforeSmallOk=beforeSmallOk + beforeSmallChars[i];
                        }
                    }
                }
                String beforeAfter = key.substring(20);
                String beforeAfterOk = "";
                if(!TextUtils.isEmpty(beforeAfter)){
                    char[] beforeAfterChars = beforeAfter.toCharArray();
                    if(beforeAfterChars!=null){
                        for(int i=beforeAfterChars.length-1;i>=0;i--){
                            beforeAfterOk=beforeAfterOk+beforeAfterChars[i];
                        }
                    }
                }
                if(!TextUtils.isEmpty(beforeSmallOk)&&!TextUtils.isEmpty(beforeAfterOk)){
                    key = beforeAfterOk+beforeSmallOk;
                }

                if(!TextUtils.isEmpty(key)){
                    // String.replace substitutes literally, not as a regex, and changes every
                    // occurrence.
                    key = key.replace("2","6");
                }
            }
            return key;
        }catch(Exception e){
            e.printStackTrace();
        }
        return key;
    }

    /**
     * The IV comes from allKey split at index header, with each part reversed, the parts swapped
     * and regex replaced by replacement. The key is allKey's raw UTF-8 bytes. Both must be 16
     * bytes, or encryptAes throws.
     */
    public static String encryptText(String data, String allKey, int header, String regex, String replacement) {
        try {
            String str = allKey;
            final byte[] data2 = data.getBytes("UTF-8");
            // header must lie in 0..allKey.length(), or substring throws
            // StringIndexOutOfBoundsException, which is not caught below.
            if (!TextUtils.isEmpty(allKey) && allKey.length() > 12) {
                String beforeSmall = allKey.substring(0, header);
                String beforeSmallOk = "";
                if(!TextUtils.isEmpty(beforeSmall)){
                    char[] beforeSmallChars = beforeSmall.toCharArray();
                    if(beforeSmallChars!=null){
                        for(int i=beforeSmallChars.length-1;i>=0;i--){//i先赋值length-1
                            beforeSmallOk=beforeSmallOk + beforeSmallChars[i];
                        }
                    }
                }
                String beforeAfter = allKey.substring(header);
                String beforeAfterOk = "";
                if(!TextUtils.isEmpty(beforeAfter)){
                    char[] beforeAfterChars = beforeAfter.toCharArray();
                    if(beforeAfterChars!=null){
                        for(int i=beforeAfterChars.length-1;i>=0;i--){
                            beforeAfterOk=beforeAfterOk+beforeAfterChars[i];
                        }
                    }
                }
                // If header is 0 or allKey.length(), one part is empty and the swap is skipped.
                // The IV is then allKey with only the substitution applied. For a 16-character key
                // with header 4, the IV is reverse(last 12) + reverse(first 4).
                if(!TextUtils.isEmpty(beforeSmallOk)&&!TextUtils.isEmpty(beforeAfterOk)){
                    str = beforeAfterOk+beforeSmallOk;
                }
                if(!TextUtils.isEmpty(str)){
                    // Despite the parameter name, this matches regex as plain text. A replacement
                    // of different length changes the IV length.
                    str = str.replace(regex,replacement);
                }
            }

            final byte[] adKeyByte2 = str.getBytes("UTF-8");

            final byte[] final2 = encryptAes(data2, allKey.getBytes("UTF-8"), adKeyByte2);
            final String base = new String(Base64ByteCodec.encodeBase64Simple(final2));
            return base;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("encrypt fail!", e);
        }
    }

    /** AES-CBC of the text with the 16-byte key, the key doubling as the IV. */
    public static byte[] encryptBytes(String data, byte[] key) {
        try {
            return encryptAes(data.getBytes("UTF-8"), key, key);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("encrypt fail!", e);
        }
    }

    /**
     * The IV is not null-checked here. A null IV or one that is not 16 bytes makes cipher.init
     * fail, which is rethrown as "encrypt fail!".
     */
    public static byte[] encryptAes(byte[] data, byte[] key, byte[] iv) {
        ArgChecks.checkNotNull(data, "data");
        ArgChecks.checkNotNull(key, "key");
        if (key.length != 16) {
            throw new RuntimeException("Invalid AES key length (must be 16 bytes)");
        }
        try {
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("encrypt fail!", e);
        }
    }

    public static String decryptText(String base64Encoded, String key2) {
        try {
            // getBytes() uses the platform default charset, which is enough because Base64 text is
            // ASCII.
            final byte[] encryptedData = Base64ByteCodec.decode(base64Encoded.getBytes());
            // decryptAes uses the key as the IV, so this only inverts ciphertext produced with IV
            // equal to key, as encryptBytes does.
            final byte[] decryptedData = decryptAes(encryptedData, key2.getBytes("UTF-8"));

            final String plainText = new String(decryptedData, "UTF-8");

            return plainText;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("decrypt fail!", e);
        }
    }

}
