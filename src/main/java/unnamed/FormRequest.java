package unnamed;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * A POST of the params: form-encoded, or as a JSON object when the Content-Type header says JSON.
 */
public class FormRequest extends ApiRequest {

    @Override
    protected Request build() {
        String type = headers.get("Content-Type");
        RequestBody body;
        if (type != null && type.contains("json")) {
            body = RequestBody.create(new JSONObject(params).toString(), MediaType.get("application/json; charset=utf-8"));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        }
        Request.Builder builder = new Request.Builder().url(url).post(body);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return builder.build();
    }
}
