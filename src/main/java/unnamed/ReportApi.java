/*
 * Sends a content report as a form-encoded request and turns the JSON reply into an ItemListResult
 * for a callback. buildParams assembles the form fields, including a nonce, a timestamp, a
 * signature computed from both plus DevInfo.sSecureKey, and the current access token.
 * reportContent attaches the headers, executes the request, and routes three outcomes to the
 * callback. A reply judged successful goes to onSuccess. A parsed failure goes to onError with its
 * code, message and result. A transport failure or a reply that cannot be parsed goes to onError
 * with a null result.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.u13ef;
import com.bytedance.sdk.dp.utils.u1c10;
import com.bytedance.sdk.dp.utils.u1eb6;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ReportApi {

    /**
     * A null callback is allowed: the report is still sent and every outcome is dropped. Parsing
     * failures report code -2.
     */
    public static void reportContent(String category, int reason_id, long group_id, String reason, String screenshots, String name,
                                     String phone, String mail, final ResultCallback<ItemListResult> callback) {

        final ApiRequest request = HttpClientFactory.create().setUrl(ApiUrls.getReportCommitUrl())
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("Salt", u1c10.ದ())
                .setParams(buildParams(category, reason_id, group_id, reason, screenshots, name, phone, mail));
        request.execute(new RequestListener<String>() {
            @Override
            public void onSuccess(ApiRequest req, ResponseWrapper<String> data) {
                boolean delivered = false;
                try {
                    // Any exception while parsing lands in the catch below and is reported as
                    // code -2 with a null result; one thrown from the success callback is not.
                    JSONObject object = JSON.build(data.data);
                    ItemListResult result = parseResponse(object);
                    if (result.isSuccess()) {
                        if (callback != null) {
                            delivered = true;
                            callback.onSuccess(result);
                        }
                    } else {
                        int code = result.getCode();
                        String message = result.getMessage();
                        // An empty server message is replaced by the table text for that code; for
                        // example, ret 5 with an empty msg yields
                        // ErrorMessages.getErrorMessage(5).
                        if (TextUtils.isEmpty(message)) {
                            message = ErrorMessages.getErrorMessage(code);
                        }
                        if (callback != null) {
                            callback.onError(code, message, result);
                        }
                    }
                } catch (Throwable e) {
                    if (callback != null && !delivered) {
                        callback.onError(-2, ErrorMessages.getErrorMessage(-2), null);
                    }
                }
            }

            @Override
            public void onFailure(ApiRequest request, int code, String message, Throwable extra) {
                if (callback != null) {
                    callback.onError(code, message, null);
                }
            }
        });

    }


    /**
     * Only ret, msg and req_id are copied; isSuccess on the result then decides the branch from
     * that code.
     */
    private static ItemListResult parseResponse(JSONObject object) {
        final ItemListResult result = new ItemListResult();
        result.setCode(JSON.getInt(object, "ret"));
        result.setMessage(JSON.getString(object,"msg"));
        result.setRequestId(JSON.getString(object, "req_id"));
        return result;
    }

    /**
     * The nonce and timestamp strings are computed once and used both inside the signature and as
     * their own fields, so the sent values match the ones signed. The timestamp is the clock value
     * divided by 1000 with integer truncation.
     */
    private static Map<String, String> buildParams(String category, int reason_id, long group_id, String reason, String screenshots, String name,
                                                   String phone, String mail) {
        final Map<String, String> params = new HashMap<>();
        final String nonce = u1c10.ଘ();
        final String timestamp = String.valueOf(u1eb6.ᴟ().ᰐ() / 1000);
        final String signature = u1c10.ᰐ(nonce, DevInfo.sSecureKey, timestamp);
        final String accessToken = TokenHelper.getInstance().getToken();

        params.put("source", "2208");
        params.put("report_type", String.valueOf(reason_id));
        params.put("group_id", String.valueOf(group_id));
        params.put("content_type", String.valueOf("608"));
        // Unused fields are still sent, as empty strings, so every key is always present in the
        // form.
        params.put("report_form", "");

        params.put("reason", reason);
        params.put("evidence_urls", screenshots);//图片地址
        params.put("name", name);
        params.put("phone", phone);
        params.put("mail", mail);
        params.put("app_name", "");
        params.put("ouid", "");
        // The partner value is derived from category, and category itself is also sent at the end.
        String partner = PartnerHelper.getPartner(category);
        params.put("partner", partner);
        params.put("user_id", "");
        params.put("access_token", accessToken);
        params.put("platform_id", "1");
        params.put("os_version", u13ef.จ());
        params.put("channel", "");
        params.put("install_id", u13ef.ᛱ());
        params.put("timestamp", timestamp);
        params.put("signature", signature);
        params.put("nonce", nonce);
        params.put("category", category);
        return params;
    }
}
