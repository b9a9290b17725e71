package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.dp.proguard.bu.t;
import com.bytedance.sdk.dp.proguard.bu.u1118;
import com.bytedance.sdk.dp.proguard.bu.u13ef;
import com.bytedance.sdk.dp.proguard.bu.u1a08;
import com.bytedance.sdk.dp.proguard.bu.u1d1f;
import com.bytedance.sdk.dp.proguard.bu.u1f12;
import com.bytedance.sdk.dp.proguard.bu.u20b0;
import com.bytedance.sdk.dp.utils.u1c10;
import com.bytedance.sdk.dp.utils.u1eb6;

import java.io.IOException;

/**
 * Encrypts POST bodies that carry a Salt header, records a server clock offset, and decrypts
 * responses that carry a Salt header.
 */
public class PartnerCryptoInterceptor implements u1f12 {
    private static volatile PartnerCryptoInterceptor instance = null;
    private String partner = "";

    private PartnerCryptoInterceptor(String partner) {
        this.partner = partner;
    }

    @Override
    public u1d1f ದ(u1f12.uca6 chain) throws IOException {
        // The request is encrypted before the chain sends it; the response's timestamp is read,
        // then its body is decrypted.
        u1d1f rsp = chain.ದ(encryptRequest(chain.a()));
        syncServerTime(rsp);
        return decryptResponse(rsp);
    }

    private u1d1f decryptResponse(u1d1f response) throws IOException {
        String salt = response.ᰐ("Salt");
        // Responses without a Salt pass through unchanged; otherwise the Base64 body is decoded,
        // decrypted with a key derived from the salt, and rebuilt around the plaintext.
        if (!TextUtils.isEmpty(salt)) {
            u13ef body = response.₤();
            byte[] plain = com.bytedance.sdk.dp.utils.uca6.ᴟ(Base64.decode(body.Ặ(), Base64.DEFAULT),
                    u1c10.Ặ(salt));
            u13ef newBody = u13ef.ᰐ(body.ሼ(), plain);
            u1d1f.uca6 builder = response.ᶠ();
            builder.Ꮿ(newBody);
            response = builder.ᛱ();
        }
        return response;
    }

    private String findPartner(u20b0 body) {
        try {
            if (body instanceof u1a08) {
                u1a08 form = (u1a08) body;
                for (int i = 0, size = form.ᜡ(); i < size; i++) {
                    if ("partner".equalsIgnoreCase(form.ଘ(i))) {
                        String value = form.ష(i);
                        if (!TextUtils.isEmpty(value)) {
                            // The first non-empty "partner" form field, in any letter case,
                            // replaces the stored partner, which later requests without that field
                            // reuse.
                            partner = value;
                            break;
                        }
                    }
                }
            }
        } catch (Throwable ignore) {
        }
        // If reading the form fails, the previous partner is kept.
        return partner;
    }

    private void syncServerTime(u1d1f response) {
        try {
            // A missing timestamp defaults to "0", which skips the update; a non-numeric value is
            // swallowed.
            String timestamp = response.ሼ("timestamp", "0");
            long serverTimestamp = Long.valueOf(timestamp);
            if (serverTimestamp > 0) {
                // Server time is in seconds and local time is in milliseconds: a server time of
                // 1,000 s against a local 999,500 ms gives a delta of 500 ms.
                long delta = serverTimestamp * 1000L - System.currentTimeMillis();
                u1eb6.ᴟ().update(delta);
            }
        } catch (Throwable ignored) {

        }
    }

    public static PartnerCryptoInterceptor getInstance(String partner) {
        // Only the first call's partner is used; later calls return the existing instance and
        // ignore their argument.
        if (instance == null) {
            instance = new PartnerCryptoInterceptor(partner);
        }
        return instance;
    }

    private u1118 encryptRequest(u1118 request) throws IOException {
        String method = request.ᴟ();
        // Only POST requests are changed.
        if (!"POST".equalsIgnoreCase(method)) {
            return request;
        }

        String salt = request.₰("Salt");
        // Without a Salt header, the request is sent as it is.
        if (!TextUtils.isEmpty(salt)) {
            u20b0 body = request.ሼ();
            com.bytedance.sdk.dp.proguard.bt.u1d1f buffer = new com.bytedance.sdk.dp.proguard.bt.u1d1f();
            body.Ꮿ(buffer);
            byte[] originCipher = buffer.r();
            
            String key = u1c10.Ặ(salt);
            byte[] cipher = com.bytedance.sdk.dp.utils.uca6.₰(originCipher, key);
            String newCipher = Base64.encodeToString(cipher, Base64.DEFAULT);

            t newHeaders = request.ದ();
            // 添加 partner 到 Header
            if (TextUtils.isEmpty(newHeaders.क("partner"))) {
                t.a builder = newHeaders.ᱣ();
                builder.ᰐ("partner", findPartner(body));
                newHeaders = builder.ᯁ();
            }

            u20b0 newBody = u20b0.ದ(body.ᰐ(), newCipher);
            u1118.uca6 builder = request.ᜡ();
            builder.Ꮿ(newHeaders);
            builder.ದ(newBody);

            request = builder.ଘ();
        }

        return request;
    }

}
