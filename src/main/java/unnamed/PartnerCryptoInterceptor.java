/*
 * OkHttp interceptor that changes POST requests carrying a non-empty Salt header. It replaces the
 * body with the Base64 text of a uca6 routine's output, keyed by a string derived from the salt,
 * and adds a partner query parameter if one is missing. After the call it reads the timestamp
 * header to update a clock offset. If the response has a Salt header, it Base64-decodes the body
 * and passes it through another uca6 routine keyed from that salt. One shared instance is kept,
 * and the partner value carries over between requests.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.dp.utils.u1c10;
import com.bytedance.sdk.dp.utils.u1eb6;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PartnerCryptoInterceptor implements Interceptor {
    private static volatile PartnerCryptoInterceptor instance = null;
    private String partner = "";

    private PartnerCryptoInterceptor(String partner) {
        this.partner = partner;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The request is rewritten before sending, and the time sync reads headers before the
        // response is rebuilt by decryptResponse.
        Response rsp = chain.proceed(encryptRequest(chain.request()));
        syncServerTime(rsp);
        return decryptResponse(rsp);
    }

    private Response decryptResponse(Response response) throws IOException {
        String salt = response.header("Salt");
        // A response with a missing or empty Salt header is returned as is.
        if (!TextUtils.isEmpty(salt)) {
            ResponseBody body = response.body();
            // body.bytes() consumes the original body, so only the rebuilt response can be read
            // afterwards.
            byte[] plain = com.bytedance.sdk.dp.utils.uca6.ᴟ(Base64.decode(body.bytes(), Base64.DEFAULT),
                    u1c10.Ặ(salt));
            ResponseBody newBody = ResponseBody.create(body.contentType(), plain);
            Response.Builder builder = response.newBuilder();
            builder.body(newBody);
            response = builder.build();
        }
        return response;
    }

    private String findPartner(RequestBody body) {
        try {
            if (body instanceof FormBody) {
                FormBody form = (FormBody) body;
                // Matches the field name "partner" ignoring case; the first non-empty value wins
                // and is stored in the field, so a later request without one reuses it. Non-form
                // bodies and any exception fall back to the current field value, which starts as
                // the constructor argument.
                for (int i = 0, size = form.size(); i < size; i++) {
                    if ("partner".equalsIgnoreCase(form.name(i))) {
                        String value = form.value(i);
                        if (!TextUtils.isEmpty(value)) {
                            partner = value;
                            break;
                        }
                    }
                }
            }
        } catch (Throwable ignore) {
        }
        return partner;
    }

    private void syncServerTime(Response response) {
        try {
            // A missing header defaults to "0", which skips the update. A non-numeric value throws
            // NumberFormatException, which is caught below and leaves the offset unchanged.
            String timestamp = response.header("timestamp", "0");
            long serverTimestamp = Long.valueOf(timestamp);
            if (serverTimestamp > 0) {
                // The header is taken as seconds: a header of 1000 with a local clock of 999500 ms
                // gives 1000000 minus 999500, a delta of 500 ms.
                long delta = serverTimestamp * 1000L - System.currentTimeMillis();
                u1eb6.ᴟ().update(delta);
            }
        } catch (Throwable ignored) {

        }
    }

    public static PartnerCryptoInterceptor getInstance(String partner) {
        // Only the first call's partner is used; once an instance exists, later arguments are
        // ignored.
        if (instance == null) {
            instance = new PartnerCryptoInterceptor(partner);
        }
        return instance;
    }

    private Request encryptRequest(Request request) throws IOException {
        String method = request.method();
        // Methods other than POST pass through untouched.
        if (!"POST".equalsIgnoreCase(method)) {
            return request;
        }

        String salt = request.header("Salt");
        if (!TextUtils.isEmpty(salt)) {
            RequestBody body = request.body();
            okio.Buffer buffer = new okio.Buffer();
            // Writes the body into an okio Buffer so that its raw bytes can be transformed.
            body.writeTo(buffer);
            byte[] originCipher = buffer.readByteArray();
            
            String key = u1c10.Ặ(salt);
            byte[] cipher = com.bytedance.sdk.dp.utils.uca6.₰(originCipher, key);
            // Base64.DEFAULT inserts line breaks, and the wrapped string becomes the new body.
            String newCipher = Base64.encodeToString(cipher, Base64.DEFAULT);

            HttpUrl newUrl = request.url();
            // 添加 partner 到 Header
            if (TextUtils.isEmpty(newUrl.queryParameter("partner"))) {
                HttpUrl.Builder builder = newUrl.newBuilder();
                builder.addQueryParameter("partner", findPartner(body));
                newUrl = builder.build();
            }

            // The new body keeps the original content type, although its content is now Base64
            // text.
            RequestBody newBody = RequestBody.create(body.contentType(), newCipher);
            Request.Builder builder = request.newBuilder();
            builder.url(newUrl);
            builder.post(newBody);

            request = builder.build();
        }

        return request;
    }

}
