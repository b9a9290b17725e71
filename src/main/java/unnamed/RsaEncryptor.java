/*
 * Encrypts a UTF-8 string with an RSA public key given as Base64 text, and returns null if any
 * step fails.
 */
package unnamed;

import com.alipay.sdk.m.util.u1c10;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor {

    // 公开密钥加密
    public static byte[] encrypt(String data, String publicKeyBase64Str){
        byte[] result = null;
        ByteArrayOutputStream out=null;
        try {
            PublicKey publicKey = RsaEncryptor.createPublicKey("RSA",publicKeyBase64Str);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] raw = data.getBytes("UTF-8");
            // The input is cut into pieces of the cipher's block size, each piece goes through its
            // own doFinal, and the outputs are concatenated. Example: 250 bytes with a block size
            // of 100 give pieces of 100, 100 and 50.
            int blockSize = cipher.getBlockSize();
            out = new ByteArrayOutputStream();
            for (int j = 0; j < raw.length; j += blockSize) {
                out.write(cipher.doFinal(raw, j, raw.length - j < blockSize ? raw.length - j : blockSize));
            }
            result = out.toByteArray();
        } catch (Exception e) {
            // Any failure, including key parsing, is passed to u1c10.Ꮿ and result stays null.
            u1c10.Ꮿ(e);
        }finally {
            try {
                if(out !=null){
                    out.close();
                }
            } catch (IOException e) {
                u1c10.Ꮿ(e);
            }
        }
        return result;
    }

    public static PublicKey createPublicKey(String algorithm, String key) throws NoSuchAlgorithmException, Exception {
        byte[] keyBytes;
        // The Base64 text is decoded by Base64Codec and read as an X.509 SubjectPublicKeyInfo by
        // the KeyFactory for the named algorithm.
        keyBytes = Base64Codec.decode(key);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        return keyFactory.generatePublic(keySpec);
    }

}
