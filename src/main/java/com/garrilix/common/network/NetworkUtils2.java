package com.garrilix.common.network;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.KvStore;

/**
 * Form fields and the HEADER value of the requests {@code unnamed.ApiRequester} sends. Every
 * builder starts from the default fields (uid, time) and adds its own, named for the job of the
 * path it is used with.
 */
public final class NetworkUtils2 {
    /** HEADER value asking NemoCacheInterceptor to keep the answer. */
    public static final String HEADER_CACHE = "NemoCacheResponse";
    /** HEADER value asking CacheForceInterceptor to answer from the cache. */
    public static final String HEADER_FORCE_CACHE = "NemoForceuseCache";

    private NetworkUtils2() {
    }

    /** The HEADER value: force-cache wins over cache; neither gives null (no header). */
    public static String buildHeader(boolean cache, boolean forceCache) {
        if (forceCache) return HEADER_FORCE_CACHE;
        return cache ? HEADER_CACHE : null;
    }

    private static String v(String s) {
        return s == null ? "" : s;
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
        Map<String, String> m = buildDefaultParams();
        m.put("uid", v(uid));
        return m;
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
        Map<String, String> m = buildDefaultParams();
        m.put("phone", v(a0));
        m.put("pay_type", v(a1));
        return m;
    }

    public static Map<String, String> buildPairParamsB(String a0, String a1) {
        Map<String, String> m = buildDefaultParams();
        m.put("uid", v(a0));
        m.put("x_sign", v(a1));
        return m;
    }

    public static Map<String, String> buildPairParamsC(String a0, String a1) {
        Map<String, String> m = buildDefaultParams();
        m.put("uid", v(a0));
        m.put("granted", v(a1));
        return m;
    }

    public static Map<String, String> buildPairParamsD(String a0, String a1) {
        Map<String, String> m = buildDefaultParams();
        m.put("type", v(a0));
        m.put("day", v(a1));
        return m;
    }

    public static Map<String, String> buildPairParamsE(String a0, String a1) {
        Map<String, String> m = buildDefaultParams();
        m.put("phone", v(a0));
        m.put("yzm", v(a1));
        return m;
    }

    public static Map<String, String> buildPairParamsF(String a0, String a1) {
        Map<String, String> m = buildDefaultParams();
        m.put("offset", v(a0));
        m.put("day_count", v(a1));
        return m;
    }

    public static Map<String, String> buildPairParamsI(String a0, String a1) {
        Map<String, String> m = buildDefaultParams();
        m.put("period", v(a0));
        m.put("tool_id", v(a1));
        return m;
    }

    public static Map<String, String> buildPairParamsJ(String a0, String a1) {
        Map<String, String> m = buildDefaultParams();
        m.put("first", v(a0));
        m.put("second", v(a1));
        return m;
    }

    public static Map<String, String> buildQuadParams(String a0, String a1, String a2, String a3) {
        Map<String, String> m = buildDefaultParams();
        m.put("s", v(a0));
        m.put("s1", v(a1));
        m.put("key", v(a2));
        m.put("time_str", v(a3));
        return m;
    }

    public static Map<String, String> buildQuintParams(String a0, String a1, String a2, String a3, String a4) {
        Map<String, String> m = buildDefaultParams();
        m.put("event_id", v(a0));
        m.put("ad_id", v(a1));
        m.put("muid", v(a2));
        m.put("signa_type", v(a3));
        m.put("server_side_flag", v(a4));
        return m;
    }

    public static Map<String, String> buildQuintParamsB(String a0, String a1, String a2, String a3, String a4) {
        Map<String, String> m = buildDefaultParams();
        m.put("p1", v(a0));
        m.put("p2", v(a1));
        m.put("p3", v(a2));
        m.put("p4", v(a3));
        m.put("p5", v(a4));
        return m;
    }

    public static Map<String, String> buildQuintParamsC(String a0, String a1, String a2, String a3, String a4) {
        Map<String, String> m = buildDefaultParams();
        m.put("task_code", v(a0));
        m.put("task_token", v(a1));
        m.put("task_id", v(a2));
        m.put("task_title", v(a3));
        m.put("granted", v(a4));
        return m;
    }

    public static Map<String, String> buildSeptParams(String a0, String a1, String a2, String a3, String a4, String a5, String a6) {
        Map<String, String> m = buildDefaultParams();
        m.put("nickName", v(a0));
        m.put("openid", v(a1));
        m.put("province", v(a2));
        m.put("avatarUrl", v(a3));
        m.put("city", v(a4));
        m.put("gender", v(a5));
        m.put("unionid", v(a6));
        return m;
    }

    /** The default fields plus one more. */
    private static Map<String, String> withParam(String key, String value) {
        Map<String, String> m = buildDefaultParams();
        m.put(key, v(value));
        return m;
    }

    public static Map<String, String> buildSingleParams(String a0) {
        return withParam("task_id", a0);
    }

    public static Map<String, String> buildSingleParamsB(String a0) {
        return withParam("is_new", a0);
    }

    public static Map<String, String> buildSingleParamsC(String a0) {
        return withParam("qd_token", a0);
    }

    public static Map<String, String> buildSingleParamsD(String a0) {
        return withParam("phone", a0);
    }

    public static Map<String, String> buildSingleParamsE(String a0) {
        return withParam("path", a0);
    }

    public static Map<String, String> buildSingleParamsF(String a0) {
        return withParam("type", a0);
    }

    public static Map<String, String> buildSingleParamsG(String a0) {
        return withParam("value", a0);
    }

    public static Map<String, String> buildKeyParams(String a0) {
        return withParam("phone", a0);
    }

    public static Map<String, String> buildTripleParams(String a0, String a1, String a2) {
        Map<String, String> m = buildDefaultParams();
        m.put("s", v(a0));
        m.put("uid", v(a1));
        m.put("device_key", v(a2));
        return m;
    }

    public static Map<String, String> buildTripleParamsB(String a0, String a1, String a2) {
        Map<String, String> m = buildDefaultParams();
        m.put("task_code", v(a0));
        m.put("x_sign", v(a1));
        m.put("granted", v(a2));
        return m;
    }

    public static Map<String, String> buildTripleParamsC(String a0, String a1, String a2) {
        Map<String, String> m = buildDefaultParams();
        m.put("user_id", v(a0));
        m.put("alipay_open_id", v(a1));
        m.put("auth_code", v(a2));
        return m;
    }

    public static Map<String, String> buildTripleParamsD(String a0, String a1, String a2) {
        Map<String, String> m = buildDefaultParams();
        m.put("sn", v(a0));
        m.put("ad_id", v(a1));
        m.put("muid", v(a2));
        return m;
    }

    public static Map<String, String> buildFourParamsB(String a0, String a1, String a2, String a3) {
        Map<String, String> m = buildDefaultParams();
        m.put("event_id", v(a0));
        m.put("ad_id", v(a1));
        m.put("signa_type", v(a2));
        m.put("server_side_flag", v(a3));
        return m;
    }

    public static Map<String, String> buildUserParams(String a0, String a1) {
        Map<String, String> m = buildDefaultParams();
        m.put("value", v(a0));
        m.put("uid", v(a1));
        return m;
    }

    public static Map<String, String> buildAccountParams(String a0, String a1) {
        Map<String, String> m = buildDefaultParams();
        m.put("uid", v(a0));
        m.put("account", v(a1));
        return m;
    }
}
