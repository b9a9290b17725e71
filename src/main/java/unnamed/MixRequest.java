/*
 * Builds and sends two paged list queries to the same endpoint and turns the JSON answers into
 * result objects for a ResultCallback. Both request methods fill a form request with the signed
 * parameters from buildCommonParams, add their own platform_source, cursor and count fields, and
 * enqueue it. The listener parses the body with a page parser, which reads the page fields and
 * hands the data array to an item parser. Each outcome reaches the callback through onSuccess or
 * onFailure, and a null callback is skipped on every path.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 视频播单（Mix）相关网络请求
 * 提供作者合集分页加载与播单列表加载能力
 */
public class MixRequest {

    /**
     * 请求作者合集列表（支持分页）
     */
    public static void requestAuthorMixList(String userId, int cursor, int count,
                                            ResultCallback<ListPageResult> callback) {
        // This is the same URL that requestMixList uses; platform_source 1 here versus 2 there
        // tells the two queries apart.
        String url = ApiUrls.getUserVideoListUrl();
        FormRequestBuilder builder = (FormRequestBuilder) HttpClientFactory.createRequest();
        builder.url(url);
        builder.addHeader("Content-Type", "application/x-www-form-urlencoded");
        // 生成salt
        String salt = com.bytedance.sdk.dp.utils.u1c10.ದ();
        // The salt travels as a header, apart from the signed form parameters.
        builder.addHeader("Salt", salt);
        builder.setParams(buildCommonParams());
        // 平台标识
        builder.addParam("platform_source", String.valueOf(1));
        // 分页参数：cursor为起始下标，count为每页数量
        builder.addParam("cursor", String.valueOf(cursor));
        builder.addParam("count", String.valueOf(count));
        // 作者ID用于定位合集列表
        builder.addParam("user_id", userId);
        builder.enqueue(new RequestListener<String>() {
            @Override
            public void onSuccess(ApiRequest request, ResponseWrapper<String> response) {
                try {
                    // Timing starts after the response has arrived, so the reported cost covers
                    // only JSON building and parsing, not the network round trip.
                    long start = SystemClock.elapsedRealtime();
                    org.json.JSONObject jObj = com.bytedance.sdk.dp.utils.JSON.build(response.data);
                    // 统一解析分页结构
                    ListPageResult listResult = parseMixPage(jObj);
                    long cost = SystemClock.elapsedRealtime() - start;
                    // 上报解析耗时
                    PerformanceReporter.report("AuthorMixRsp", cost);
                    // A parsed body can still carry a server-side failure, and isSuccess decides
                    // which case applies; on failure the parsed result is passed along so the
                    // caller can still read its fields.
                    if (listResult.isSuccess()) {
                        if (callback != null) callback.onSuccess(listResult);
                    } else {
                        int code = listResult.getCode();
                        String msg = listResult.getMessage();
                        // An empty server message is replaced with the text ErrorMessages keeps
                        // for that code.
                        if (TextUtils.isEmpty(msg)) msg = ErrorMessages.getErrorMessage(code);
                        if (callback != null) callback.onFailure(code, msg, listResult);
                    }
                } catch (Throwable t) {
                    // Any throw while building or parsing, including a body that is not JSON, is
                    // reported as code -2 with a null result. A throw from callback.onSuccess
                    // itself also lands here, so the callback can then receive onFailure after
                    // onSuccess.
                    if (callback != null) callback.onFailure(-2,
                            ErrorMessages.getErrorMessage(-2), null);
                }
            }

            @Override
            public void onFailure(ApiRequest request, int code, String msg, Throwable t) {
                // Transport failures pass the client's code and message through unchanged, with no
                // parsed result.
                if (callback != null) callback.onFailure(code, msg, null);
            }
        });
    }

    /**
     * 解析合集列表分页响应
     * @param jObj 根JSON响应
     * @return 分页结果（Mix列表）
     */
    private static ListPageResult parseMixPage(org.json.JSONObject jObj) {
        // 构建分页结果对象
        ListPageResult result = new ListPageResult();
        result.parseJson(jObj);
        // The server's total becomes the page size and its cursor the page index; for example,
        // total 20 and cursor 40 give pageSize 20 and pageIndex 40.
        result.setPageSize(com.bytedance.sdk.dp.utils.JSON.getInt(jObj, "total"));
        result.setPageIndex(com.bytedance.sdk.dp.utils.JSON.getInt(jObj, "cursor"));
        result.setHasMore(com.bytedance.sdk.dp.utils.JSON.getBoolean(jObj, "has_more"));
        // 解析data字段中的合集数组
        result.setData(parseMixItems(com.bytedance.sdk.dp.utils.JSON.getJsonArray(jObj, "data")));
        return result;
    }

    /**
     * 请求播单（Mix）下的视频列表
     * @param mixId 播单ID（大于0时附加）
     * @param cursor 当前页起始下标
     * @param count 每页数量
     * @param userId 发起方用户ID（可选）
     * @param callback 结果回调
     */
    public static void requestMixList(long mixId, int cursor, int count, long userId,
                                      ResultCallback<PagedListResult> callback) {
        // Unlike in requestAuthorMixList, user_id and mix_id are optional here and are sent only
        // when positive, so passing 0 or a negative value leaves them out of the form.
        String url = ApiUrls.getUserVideoListUrl();
        FormRequestBuilder builder = (FormRequestBuilder) HttpClientFactory.createRequest();
        builder.url(url);
        builder.addHeader("Content-Type", "application/x-www-form-urlencoded");
        // 生成salt
        String salt = com.bytedance.sdk.dp.utils.u1c10.ದ();
        builder.addHeader("Salt", salt);
        builder.setParams(buildCommonParams());
        // 平台标识
        builder.addParam("platform_source", String.valueOf(2));
        // 分页参数
        builder.addParam("cursor", String.valueOf(cursor));
        builder.addParam("count", String.valueOf(count));
        // userId可选
        if (userId > 0) builder.addParam("user_id", String.valueOf(userId));
        // 播单ID必须大于0才附加
        if (mixId > 0) builder.addParam("mix_id", String.valueOf(mixId));
        // Success and failure are handled as in the author list request, but without parse timing,
        // and parseAuthorMixPage builds a PagedListResult.
        builder.enqueue(new RequestListener<String>() {
            @Override
            public void onSuccess(ApiRequest request, ResponseWrapper<String> response) {
                try {
                    org.json.JSONObject jObj = com.bytedance.sdk.dp.utils.JSON.build(response.data);
                    PagedListResult pageResult = parseAuthorMixPage(jObj);
                    if (pageResult.isSuccess()) {
                        if (callback != null) callback.onSuccess(pageResult);
                    } else {
                        int code = pageResult.getCode();
                        String msg = pageResult.getMessage();
                        if (TextUtils.isEmpty(msg)) msg = ErrorMessages.getErrorMessage(code);
                        if (callback != null) callback.onFailure(code, msg, pageResult);
                    }
                } catch (Throwable t) {
                    if (callback != null) callback.onFailure(-2,
                            ErrorMessages.getErrorMessage(-2), null);
                }
            }

            @Override
            public void onFailure(ApiRequest request, int code, String msg, Throwable t) {
                if (callback != null) callback.onFailure(code, msg, null);
            }
        });
    }

    /**
     * 构建播单接口的公共参数
     * @return 公共参数Map
     */
    private static Map<String, String> buildCommonParams() {
        // A fresh map is produced on each call, so every request gets its own nonce, timestamp and
        // signature.
        Map<String, String> params = new HashMap<>();
        com.bytedance.sdk.dp.utils.u13ef.ష();
        // 生成随机串
        String nonce = com.bytedance.sdk.dp.utils.u1c10.ଘ();
        // 时间戳（秒）= 当前时间毫秒/1000
        long timestampMs = com.bytedance.sdk.dp.utils.u1eb6.ᴟ().ᰐ();
        // Integer division drops the milliseconds: 12345678 ms becomes "12345".
        String timestamp = String.valueOf(timestampMs / 1000);
        // 签名：基于nonce与密钥与时间戳
        String signature = com.bytedance.sdk.dp.utils.u1c10.ᰐ(nonce, DevInfo.sSecureKey, timestamp);
        // access_token用于鉴权
        String accessToken = TokenHelper.getInstance().getToken();
        // 写入公共参数
        params.put("sdk_version", "3.7.0.1");
        // The signature is computed from the same nonce and timestamp that are placed in the map,
        // so these three entries must come from one call.
        params.put("signature", signature);
        params.put("timestamp", timestamp);
        params.put("nonce", nonce);
        params.put("partner", PartnerHelper.getPartner(null));
        params.put("access_token", accessToken);
        // 屏幕尺寸信息（未写入params）
        String.format(Locale.getDefault(), "%d*%d", com.bytedance.sdk.dp.utils.u915.₰(InnerManager.getContext()),
                com.bytedance.sdk.dp.utils.u915.ష(InnerManager.getContext()));
        return params;
    }

    /**
     * 解析合集数组（简化结构：仅提供合集ID/名称/总数）
     * @param array data数组
     * @return MixItem列表
     */
    private static List<MixItem> parseMixItems(org.json.JSONArray array) {
        // A null array gives an empty list rather than null, so setData always receives a list.
        List<MixItem> list = new ArrayList<>();
        if (array == null) return list;
        for (int i = 0, count = array.length(); i < count; i++) {
            org.json.JSONObject o = array.optJSONObject(i);
            // Entries that are not JSON objects are skipped, so the list can be shorter than the
            // array.
            if (o == null) continue;
            MixItem m = new MixItem();
            // A missing mix_id or total is stored as -1.
            m.setMixId(com.bytedance.sdk.dp.utils.JSON.getLong(o, "mix_id", -1));
            m.setMixName(com.bytedance.sdk.dp.utils.JSON.getString(o, "mix_name"));
            m.setTotal(com.bytedance.sdk.dp.utils.JSON.getInt(o, "total", -1));
            list.add(m);
        }
        return list;
    }

    /**
     * 解析播单视频分页响应
     * @param jObj 根JSON
     * @return 分页结果对象
     */
    private static PagedListResult parseAuthorMixPage(org.json.JSONObject jObj) {
        PagedListResult result = new PagedListResult();
        result.parseJson(jObj);
        // total goes into limit and cursor into offset; these are the same keys that parseMixPage
        // maps to page size and page index.
        result.setLimit(com.bytedance.sdk.dp.utils.JSON.getInt(jObj, "total"));
        result.setOffset(com.bytedance.sdk.dp.utils.JSON.getInt(jObj, "cursor"));
        result.setHasMore(com.bytedance.sdk.dp.utils.JSON.getBoolean(jObj, "has_more"));
        // data字段包含视频数组
        result.setData(parseVideoItems(com.bytedance.sdk.dp.utils.JSON.getJsonArray(jObj, "data")));
        return result;
    }

    /**
     * 解析视频数组
     * @param array data数组
     * @return VideoItem列表
     */
    private static List<VideoItem> parseVideoItems(org.json.JSONArray array) {
        // Null and non-object entries are handled as in parseMixItems, and each video object is
        // parsed by AuthorParser.parseVideo.
        List<VideoItem> list = new ArrayList<>();
        if (array == null) return list;
        for (int i = 0, count = array.length(); i < count; i++) {
            org.json.JSONObject o = array.optJSONObject(i);
            if (o == null) continue;
            list.add(AuthorParser.parseVideo(o));
        }
        return list;
    }
}
