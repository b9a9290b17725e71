/*
 * Holds one parsed API reply: a status code, message, request id, an optional block of extra
 * settings and a typed payload. parseJson fills the header fields from a JSONObject using the keys
 * "ret", "msg", "req_id" and "extra". The payload is set separately through setData. Each code set
 * through setCode is also handed to ResponseCodeHandler, unless the object is a TextBean.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.utils.JSON;

import org.json.JSONObject;

public class BaseResponse<T> {

    /**
     * Starts at -1 so isSuccess stays false until a reply sets the code to 0.
     */
    private int code = -1;
    private String message;
    private String requestId;
    private ExtraInfo extra;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return getCode() == 0;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Never returns null. With no extra block, a fresh default ExtraInfo is built on each call and
     * not stored, so changes made to that returned object are not kept.
     */
    @NonNull
    public ExtraInfo getExtra() {
        if (extra == null) {
            return new ExtraInfo();
        }
        return extra;
    }

    public void setExtra(ExtraInfo extra) {
        this.extra = extra;
    }

    public void setCode(int code) {
        // The handler sees the new code before the field is written.
        if (!(this instanceof TextBean)) {
            ResponseCodeHandler.handle(code);
        }
        this.code = code;
    }

    public void parseJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // setCode runs first, so ResponseCodeHandler sees the reply code before the message and
        // request id are stored.
        setCode(JSON.getInt(jsonObject, "ret"));
        setMessage(JSON.getString(jsonObject, "msg"));
        setRequestId(JSON.getString(jsonObject, "req_id"));

        // Extra is replaced only when the reply has an "extra" object; otherwise any earlier value
        // stays. Missing ad modes default to -1, the two int flags to 0, and the strings to null.
        JSONObject json = JSON.getJsonObject(jsonObject, "extra");
        if (json != null) {
            ExtraInfo extraInfo = new ExtraInfo();
            extraInfo.setAdMode(JSON.getInt(json, "ad_mode", -1));
            extraInfo.setNewsAdMode(JSON.getInt(json, "news_ad_mode", -1));
            extraInfo.setAbTest(JSON.getString(json, "abtest", null));
            extraInfo.setPartnerType(JSON.getString(json, "partner_type", null));
            extraInfo.setOpenScene(JSON.getString(json, "open_scene", null));

            extraInfo.setEnableSearchSuggest(JSON.getInt(json, "enable_search_suggest", 0));
            extraInfo.setContentUnionRequestType(JSON.getInt(json, "content_union_request_type", 0));
            setExtra(extraInfo);
        }
    }

    /**
     * 接口返回的 extra 数据
     */
    public static class ExtraInfo {

        // 广告模式
        private int adMode = -1;
        // 内容联盟请求类型
        private int contentUnionRequestType;
        // 是否开启搜索建议
        private int enableSearchSuggest;
        /**
         * Raw "abtest" string from the reply, null when the key is absent.
         */
        private String abTest;
        // 资讯广告模式
        private int newsAdMode = -1;

        public int getAdMode() {
            return adMode;
        }

        public void setAdMode(int adMode) {
            this.adMode = adMode;
        }

        public void setPartnerType(String partnerType) {
        }

        public void setAbTest(String abTest) {
            this.abTest = abTest;
        }

        public String getAbTest() {
            return abTest;
        }

        public void setOpenScene(String openScene) {
        }

        public int getEnableSearchSuggest() {
            return enableSearchSuggest;
        }

        public void setEnableSearchSuggest(int enableSearchSuggest) {
            this.enableSearchSuggest = enableSearchSuggest;
        }

        public int getContentUnionRequestType() {
            return contentUnionRequestType;
        }

        public void setContentUnionRequestType(int contentUnionRequestType) {
            this.contentUnionRequestType = contentUnionRequestType;
        }

        public int getNewsAdMode() {
            return newsAdMode;
        }

        public void setNewsAdMode(int newsAdMode) {
            this.newsAdMode = newsAdMode;
        }
    }
}
