/*
 * Provides MD5 hex encoding, wraps a parameter map into a signed and encrypted request, and
 * decrypts payloads with a key taken from an MD5 digest.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.TreeMap;

public class SignUtils {
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        // Each byte becomes two lowercase hex digits, and negative bytes are formatted unsigned.
        // So -1 gives "ff", and a 16-byte MD5 digest gives 32 characters.
        for (byte b : bytes) {
            String hex = String.format("%02x", b);
            sb.append(hex);
        }
        return sb.toString();
    }

    public static String md5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII text can hash differently
            // across platforms; any failure returns an empty string.
            md.update(text.getBytes());
            byte[] byteDigest = md.digest();
            return bytesToHexString(byteDigest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static TreeMap<String, String> signParams(TreeMap<String, String> requestParam, String version, String platformid, SignParams signParams) throws Exception {
        TreeMap<String, String> result = new TreeMap<>();
        String secret = signParams.getSecret();
        // The signature is computed before "sign" is added, and the caller's map is then changed
        // to include it.
        String sign = SignGenerator.buildSign(requestParam, secret);
        requestParam.put("sign", sign);
        String jsonParams = com.alibaba.fastjson.JSON.toJSONString(requestParam);
        // A fresh random string of getRandomLength characters serves as key material for
        // encrypting the Base64 of the JSON. It is also combined with the password into the token
        // sent next to data.
        String atoken = RandomStrings.randomAlphanumeric(signParams.getRandomLength());
        String data = AdCrypto.encryptText(
                Base64Utils.encode(jsonParams), atoken, signParams.getMode(),
                signParams.getAppKey(), signParams.getIv()
        );

        String token = KeyUtils.buildToken(atoken, signParams.getPassword());

        result.put("data", data);
        result.put("token", token);
        result.put("app_id", platformid);
        result.put("version", version);
        return result;
    }

    public static String encryptData(String data, String appKey, String iv) throws Exception {
        byte[] r = AdCrypto.encryptBytes(data, KeyUtils.buildKey(appKey, iv));
        return Base64Utils.encodeBytes(r);
    }

    /**
     * Decrypts an answer payload: AES-CBC (key as IV) under the first 16 hex digits of
     * md5(secret + token), Base64 in, text out; empty when it cannot be decrypted.
     */
    public static String decrypt(String data, String token, String secret) {
        try {
            // If md5 fails it returns an empty string, and substring then throws
            // StringIndexOutOfBoundsException, a RuntimeException, so the result is also an empty
            // string.
            return AdCrypto.decryptText(data, md5(secret + token).substring(0, 16));
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Decrypts a config value with the key material the config itself carries. */
    public static String decode(String data, String token, String secret) {
        return decrypt(data, token, secret);
    }
}
