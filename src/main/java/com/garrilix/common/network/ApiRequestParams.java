package com.garrilix.common.network;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.KvStore;

/**
 * Form fields and the HEADER value of the requests {@code unnamed.ApiRequester} sends. Every
 * builder starts from the default fields (uid, time) and adds its own, named for the job of the
 * path it is used with.
 */
public final class ApiRequestParams {
    /** HEADER value asking NemoCacheInterceptor to keep the answer. */
    public static final String HEADER_CACHE = "NemoCacheResponse";
    /** HEADER value asking CacheForceInterceptor to answer from the cache. */
    public static final String HEADER_FORCE_CACHE = "NemoForceuseCache";

    private ApiRequestParams() {
    }

    /** The HEADER value: force-cache wins over cache; neither gives null (no header). */
    public static String buildHeader(boolean cache, boolean forceCache) {
        if (forceCache) return HEADER_FORCE_CACHE;
        return cache ? HEADER_CACHE : null;
    }

    private static String v(String value) {
        return value == null ? "" : value;
    }

    private static String uid() {
        try {
            return KvStore.getString("KEY_UID", "");
        } catch (Throwable t) {
            return "";
        }
    }

    public static Map<String, String> buildEmptyParams() {
        return new LinkedHashMap<>();
    }

    public static Map<String, String> buildBaseParams() {
        Map<String, String> m = buildEmptyParams();
        m.put("uid", uid());
        return m;
    }

    public static Map<String, String> buildDefaultParams() {
        Map<String, String> m = buildBaseParams();
        m.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        return m;
    }

    public static Map<String, String> buildUidParams(String uid) {
        return withParams("uid", uid);
    }

    public static Map<String, String> buildIndexParams(String key, int index) {
        Map<String, String> m = buildDefaultParams();
        m.put("key", v(key));
        m.put("index", String.valueOf(index));
        return m;
    }

    public static Map<String, String> buildIndexUidParams(String offset, int index, String uid) {
        Map<String, String> m = buildDefaultParams();
        m.put("offset", v(offset));
        m.put("index", String.valueOf(index));
        m.put("uid", v(uid));
        return m;
    }

    public static Map<String, String> buildPairParams(String a0, String a1) {
        return withParams("phone", a0, "pay_type", a1);
    }

    public static Map<String, String> buildPairParamsB(String a0, String a1) {
        return withParams("uid", a0, "x_sign", a1);
    }

    public static Map<String, String> buildPairParamsC(String a0, String a1) {
        return withParams("uid", a0, "granted", a1);
    }

    public static Map<String, String> buildPairParamsD(String a0, String a1) {
        return withParams("type", a0, "day", a1);
    }

    public static Map<String, String> buildPairParamsE(String a0, String a1) {
        return withParams("phone", a0, "yzm", a1);
    }

    public static Map<String, String> buildPairParamsF(String a0, String a1) {
        return withParams("offset", a0, "day_count", a1);
    }

    public static Map<String, String> buildPairParamsI(String a0, String a1) {
        return withParams("period", a0, "tool_id", a1);
    }

    public static Map<String, String> buildPairParamsJ(String a0, String a1) {
        return withParams("first", a0, "second", a1);
    }

    public static Map<String, String> buildQuadParams(String a0, String a1, String a2, String a3) {
        return withParams("s", a0, "s1", a1, "key", a2, "time_str", a3);
    }

    public static Map<String, String> buildQuintParams(String a0, String a1, String a2, String a3, String a4) {
        return withParams("event_id", a0, "ad_id", a1, "muid", a2, "signa_type", a3, "server_side_flag", a4);
    }

    public static Map<String, String> buildQuintParamsB(String a0, String a1, String a2, String a3, String a4) {
        return withParams("p1", a0, "p2", a1, "p3", a2, "p4", a3, "p5", a4);
    }

    public static Map<String, String> buildQuintParamsC(String a0, String a1, String a2, String a3, String a4) {
        return withParams("task_code", a0, "task_token", a1, "task_id", a2, "task_title", a3, "granted", a4);
    }

    public static Map<String, String> buildSeptParams(String a0, String a1, String a2, String a3, String a4, String a5, String a6) {
        return withParams("nickName", a0, "openid", a1, "province", a2, "avatarUrl", a3, "city", a4, "gender", a5, "unionid", a6);
    }

    /** The default fields plus the given ones, as key, value, key, value...; a null value is sent empty. */
    private static Map<String, String> withParams(String... keysAndValues) {
        Map<String, String> m = buildDefaultParams();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put(keysAndValues[i], v(keysAndValues[i + 1]));
        return m;
    }

    public static Map<String, String> buildSingleParams(String a0) {
        return withParams("task_id", a0);
    }

    public static Map<String, String> buildSingleParamsB(String a0) {
        return withParams("is_new", a0);
    }

    public static Map<String, String> buildSingleParamsC(String a0) {
        return withParams("qd_token", a0);
    }

    public static Map<String, String> buildSingleParamsD(String a0) {
        return withParams("phone", a0);
    }

    public static Map<String, String> buildSingleParamsE(String a0) {
        return withParams("path", a0);
    }

    public static Map<String, String> buildSingleParamsF(String a0) {
        return withParams("type", a0);
    }

    public static Map<String, String> buildSingleParamsG(String a0) {
        return withParams("value", a0);
    }

    public static Map<String, String> buildKeyParams(String a0) {
        return withParams("phone", a0);
    }

    public static Map<String, String> buildTripleParams(String a0, String a1, String a2) {
        return withParams("s", a0, "uid", a1, "device_key", a2);
    }

    public static Map<String, String> buildTripleParamsB(String a0, String a1, String a2) {
        return withParams("task_code", a0, "x_sign", a1, "granted", a2);
    }

    public static Map<String, String> buildTripleParamsC(String a0, String a1, String a2) {
        return withParams("user_id", a0, "alipay_open_id", a1, "auth_code", a2);
    }

    public static Map<String, String> buildTripleParamsD(String a0, String a1, String a2) {
        return withParams("sn", a0, "ad_id", a1, "muid", a2);
    }

    public static Map<String, String> buildFourParamsB(String a0, String a1, String a2, String a3) {
        return withParams("event_id", a0, "ad_id", a1, "signa_type", a2, "server_side_flag", a3);
    }

    public static Map<String, String> buildUserParams(String a0, String a1) {
        return withParams("value", a0, "uid", a1);
    }

    public static Map<String, String> buildAccountParams(String a0, String a1) {
        return withParams("uid", a0, "account", a1);
    }
}
