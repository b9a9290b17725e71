/*
 * Turns a KeyValueRecord into a byte array of length-prefixed chunks and reads such bytes back.
 * encode can compress the value and, when encrypted is set, adds the key field passed through
 * RsaEncryptor with AlipayConfig.PUBLIC_KEY and the value encrypted by DesCipher with that key and
 * the caller's iv. The ResultData flag records whether compression succeeded, and decode reads it
 * to decide whether to decompress, so the same instance, its key and the same iv are needed in
 * both directions.
 */
package unnamed;

import com.alipay.sdk.m.util.u100f;
import com.alipay.sdk.m.util.u1c10;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Locale;

public final class PayloadCodec {
    public boolean encrypted;
    /**
     * Set once in the constructor from u100f.ష(24) and used as the DES key for both encrypting and
     * decrypting.
     */
    public String key;

    public PayloadCodec(boolean encrypted) {
        this.encrypted = encrypted;
        this.key = u100f.ష(24);
    }

    public static int parseLength(String value) {
        return Integer.parseInt(value);
    }

    public static byte[] encryptPayload(String desKey, byte[] plain, String iv) {
        return DesCipher.encryptBytes(desKey, plain, iv);
    }

    public static byte[] decryptPayload(String desKey, byte[] cipher, String iv) {
        return DesCipher.decryptBytes(desKey, cipher, iv);
    }

    /**
     * Pads to five digits, e.g. 42 becomes "00042"; only lengths up to 99999 fit the five bytes
     * that decode reads back.
     */
    public static String formatLength(int length) {
        return String.format(Locale.US, "%05d", length);
    }

    // Each chunk is written as a five-digit length prefix followed by its bytes.
    public static byte[] packChunks(byte[]... chunks) {
        // Example: chunks "ab" and "xyz" give the bytes of "00002ab00003xyz". A null or empty
        // argument returns null, and any exception, such as one from a null chunk, is handed to
        // u1c10.Ꮿ and also yields null.
        if (chunks == null || chunks.length == 0) {
            return null;
        }
        ByteArrayOutputStream baos = null;
        DataOutputStream dos = null;
        try {
            baos = new ByteArrayOutputStream();
            dos = new DataOutputStream(baos);
            for (byte[] chunk : chunks) {
                String lenStr = formatLength(chunk.length);
                dos.write(lenStr.getBytes());
                dos.write(chunk);
            }
            dos.flush();
            return baos.toByteArray();
        } catch (Exception e) {
            u1c10.Ꮿ(e);
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (Exception e) {
            }
            try {
                if (dos != null) {
                    dos.close();
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static byte[] deriveBytes(String plain, String publicKey) {
        return RsaEncryptor.encrypt(plain, publicKey);
    }

    public ResultData encode(KeyValueRecord record, boolean tryCompress, String iv) {
        if (record == null) {
            return null;
        }
        byte[] keyBytes = record.getKey().getBytes();
        byte[] dataBytes = record.getValue().getBytes();
        if (tryCompress) {
            try {
                dataBytes = CompressionUtils.compress(dataBytes);
            } catch (Exception e) {
                // Clearing the flag when compression throws keeps the uncompressed bytes and tells
                // decode not to decompress them.
                tryCompress = false;
            }
        }
        byte[] output;
        if (encrypted) {
            byte[] derivedKey = deriveBytes(key, AlipayConfig.PUBLIC_KEY);
            byte[] encryptedData = encryptPayload(key, dataBytes, iv);
            output = packChunks(keyBytes, derivedKey, encryptedData);
        } else {
            output = packChunks(keyBytes, dataBytes);
        }
        return new ResultData(tryCompress, output);
    }

    public KeyValueRecord decode(ResultData resultData, String iv) {
        ByteArrayInputStream bais = null;
        String extractedKey = null;
        String extractedValue = null;
        try {
            bais = new ByteArrayInputStream(resultData.getData());
            byte[] lenBuf = new byte[5];
            bais.read(lenBuf);
            // Reads the first chunk as the key and the next chunk as the value; a value length of
            // zero leaves the value null.
            int keyLen = parseLength(new String(lenBuf));
            byte[] keyBuf = new byte[keyLen];
            bais.read(keyBuf);
            extractedKey = new String(keyBuf);
            byte[] valLenBuf = new byte[5];
            bais.read(valLenBuf);
            int valLen = parseLength(new String(valLenBuf));
            if (valLen > 0) {
                byte[] valBuf = new byte[valLen];
                bais.read(valBuf);
                // Decryption comes before decompression, the reverse of encode, which compresses
                // first and then encrypts.
                if (encrypted) {
                    valBuf = decryptPayload(key, valBuf, iv);
                }
                if (resultData.isSuccess()) {
                    valBuf = CompressionUtils.decompress(valBuf);
                }
                extractedValue = new String(valBuf);
            }
        } catch (Exception e) {
            u1c10.Ꮿ(e);
        } finally {
            try {
                if (bais != null) {
                    bais.close();
                }
            } catch (Exception e) {
            }
        }
        // After an exception any fields already read are kept, so a record may carry a key with a
        // null value; null is returned only when neither was read.
        if (extractedKey == null && extractedValue == null) {
            return null;
        }
        return new KeyValueRecord(extractedKey, extractedValue);
    }
}
