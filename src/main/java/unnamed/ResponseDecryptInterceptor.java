/*
 * Unpacks an encoded "result" field in JSON responses before later handlers see them. Responses
 * that are invalid or have no body pass through untouched. Otherwise the body is parsed, "result"
 * is read as a JSON string holding a token, data and a selector, and the selector picks one of the
 * supplied keys. The data, token and that key's secret go to SignUtils.decrypt, and a non-empty
 * output replaces "result" with the parsed object. The body is always rebuilt from the
 * re-serialized JSON.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import com.zzxy.httplibrary.RetrofitClient;

public class ResponseDecryptInterceptor implements Interceptor {
    private SignParams[] keys;

    public ResponseDecryptInterceptor(SignParams[] keys) {
        this.keys = keys;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Response response = chain.proceed(original);
        if (!RetrofitClient.isValidResponse(response) || response.body() == null) {
            return response;
        }

        String strContent = null;
        try {
            // Reading the body consumes it. Both the success and failure paths therefore rebuild
            // the response with a new body.
            strContent = response.body().string();
            JSONObject json = new JSONObject(strContent);
            // "result" is expected to hold JSON as a string. When it is missing or empty, the JSON
            // is re-serialized unchanged.
            String result = json.optString("result", "");
            if (!TextUtils.isEmpty(result)) {
                JSONObject resultJson = new JSONObject(result);
                String executeToken = resultJson.optString("server_token", "");
                String originData = resultJson.optString("data", "");
                String signKey = resultJson.optString("poiuhjkl", "");
                SignParams key = null;
                // Selector "1", "2" or "3" picks keys[0], keys[1] or keys[2]. Any other value
                // leaves key null, and the result field is kept as it is.
                if ("1".equals(signKey)) key = keys[0];
                else if ("2".equals(signKey)) key = keys[1];
                else if ("3".equals(signKey)) key = keys[2];
                // Decryption needs a key, non-empty data and a non-empty token. If any of them is
                // missing, the result field is left as it is.
                if (key != null && !TextUtils.isEmpty(originData) && !TextUtils.isEmpty(executeToken)) {
                    String decryptData = SignUtils.decrypt(originData, executeToken, key.getSecret());
                    if (!TextUtils.isEmpty(decryptData)) {
                        json.put("result", new JSONObject(decryptData));
                    }
                }
            }
            // The JSON is re-serialized even when nothing was replaced, so the body text can
            // differ from what the server sent.
            strContent = json.toString();
            ResponseBody body = ResponseBody.create(response.body().contentType(), strContent);
            Logger.debug("RetrofitApiManager", "QdApiServer strBody" + strContent);
            response = response.newBuilder().body(body).build();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("RetrofitApiManager", "phase raw data: failed =" + e.getMessage());
            // If the body was read before the failure, it is restored as the original text. For
            // example, when decrypt returns text that is not valid JSON, strContent still holds
            // the raw body because the assignment after the parse was never reached.
            if (strContent != null) {
                ResponseBody body = ResponseBody.create(response.body().contentType(), strContent);
                response = response.newBuilder().body(body).build();
            }
        }
        return response;
    }
}
