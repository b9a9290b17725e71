/*
 * Sends create-comment and delete-comment requests as form-encoded calls built by
 * HttpClientFactory. Each request carries the common signed parameters from buildCommonParams plus
 * its own fields. Replies are parsed into CommentItem or TextHolder and routed to the caller's
 * ResultCallback. Success goes to onSuccess, and a server error code goes to onFailure with the
 * parsed object. Parse exceptions and transport failures go to onFailure with no object.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.JSON;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/*
 * 描述:所有评论相关的API。
 */
public class CommentApi {
    /**
     * A null json yields an empty CommentItem. Otherwise parseJson reads the top-level status
     * fields, and the comment fields come from the nested data object, where optString and optLong
     * give an empty string or 0 for a missing key.
     */
    private static CommentItem parseCommentDetail(JSONObject json) {
        CommentItem commentItem = new CommentItem();
        if (json != null) {
            commentItem.parseJson(json);
            JSONObject data = JSON.getJsonObject(json, "data");
            if (data != null) {
                commentItem.setCommentIdStr(data.optString("comment_id_str"));
                commentItem.setCommentText(data.optString("comment_text"));
                commentItem.setCreateTime(data.optLong("create_time"));
            }
        }
        return commentItem;
    }

    private static TextHolder parseCommentResult(JSONObject json) {
        TextHolder textHolder = new TextHolder();
        if (json != null) {
            textHolder.parseJson(json);
            JSONObject data = JSON.getJsonObject(json, "data");
            if (data != null) {
                // comment_id is read as a number and stored as text, so {"comment_id":42} gives
                // "42" and a missing id gives "0".
                textHolder.setText(Long.toString(data.optLong("comment_id")));
            }
        }
        return textHolder;
    }

    public static void postComment(Long groupId, String text, final ResultCallback<CommentItem> callback) {
        FormRequestBuilder builder = HttpClientFactory.create();
        builder.addHeader("Content-Type", "application/x-www-form-urlencoded");
        builder.addHeader("Salt", com.bytedance.sdk.dp.utils.u1c10.ದ());
        builder.setUrl(ApiUrls.getCommentCreateUrl());
        // buildCommentParams calls groupId.toString(), so a null groupId throws before the request
        // is queued.
        builder.setParams(buildCommentParams(groupId, text));
        builder.enqueue(new RequestListener<String>() {
            @Override
            public void onSuccess(ApiRequest request, ResponseWrapper<String> data) {
                if (callback != null) {
                    try {
                        CommentItem json = parseCommentDetail(JSON.build(data.data));
                        if (json.isSuccess()) {
                            callback.onSuccess(json);
                        } else {
                            int code = json.getCode();
                            String message = json.getMessage();
                            // An empty server message is replaced with the local error text for
                            // that code, so the caller does not get a blank message.
                            message = TextUtils.isEmpty(message) ? ErrorMessages.getErrorMessage(code) : message;
                            callback.onFailure(code, message, json);
                        }
                    } catch (Throwable e) {
                        callback.onFailure(-2, ErrorMessages.getErrorMessage(-2), null);
                    }
                }
            }

            @Override
            public void onFailure(ApiRequest request, int code, String data, Throwable error) {
                if (callback != null) {
                    // On a transport-level failure, the raw response text is passed on as the
                    // message and no parsed object exists.
                    callback.onFailure(code, data, null);
                }
            }
        });
    }

    public static void deleteComment(String commentId, final ResultCallback<TextHolder> callback) {
        FormRequestBuilder builder = HttpClientFactory.create();
        builder.addHeader("Content-Type", "application/x-www-form-urlencoded");
        builder.addHeader("Salt", com.bytedance.sdk.dp.utils.u1c10.ದ());
        builder.setUrl(ApiUrls.getCommentDeleteUrl());
        builder.setParams(buildIdParams(commentId));
        builder.enqueue(new RequestListener<String>() {
            @Override
            public void onSuccess(ApiRequest request, ResponseWrapper<String> data) {
                if (callback != null) {
                    try {
                        TextHolder json = parseCommentResult(JSON.build(data.data));
                        if (json.isSuccess()) {
                            callback.onSuccess(json);
                        } else {
                            int code = json.getCode();
                            String message = json.getMessage();
                            message = TextUtils.isEmpty(message) ? ErrorMessages.getErrorMessage(code) : message;
                            callback.onFailure(code, message, json);
                        }
                    } catch (Throwable e) {
                        callback.onFailure(-2, ErrorMessages.getErrorMessage(-2), null);
                    }
                }
            }

            @Override
            public void onFailure(ApiRequest request, int code, String data, Throwable error) {
                if (callback != null) {
                    callback.onFailure(code, data, null);
                }
            }
        });
    }

    /**
     * Rebuilt for every request, so the nonce and timestamp are fetched anew for each call. The
     * timestamp is read in milliseconds and cut to whole seconds, e.g. 12345678 ms becomes
     * "12345". That same seconds string and nonce are both fed into the signature and sent
     * alongside it.
     */
    private static HashMap<String, String> buildCommonParams() {
        HashMap<String, String> map = new HashMap<>();
        String nonce = com.bytedance.sdk.dp.utils.u1c10.ଘ();
        long timestamp = com.bytedance.sdk.dp.utils.u1eb6.ᴟ().ᰐ();
        String timestampSecond = Long.toString(timestamp / 1000L);
        map.put("signature", com.bytedance.sdk.dp.utils.u1c10.ᰐ(nonce, DevInfo.sSecureKey, timestampSecond));
        map.put("timestamp", timestampSecond);
        map.put("nonce", nonce);
        map.put("partner", PartnerHelper.getPartner(null));
        map.put("access_token", TokenHelper.getInstance().getToken());
        map.put("sdk_version", "3.7.0.1");
        return map;
    }

    private static Map<String, String> buildCommentParams(Long groupId, String text) {
        HashMap<String, String> map = buildCommonParams();
        map.put("group_id", groupId.toString());
        map.put("text", text);
        return map;
    }

    private static Map<String, String> buildIdParams(String commentId) {
        HashMap<String, String> map = buildCommonParams();
        map.put("id", commentId);
        return map;
    }
}
