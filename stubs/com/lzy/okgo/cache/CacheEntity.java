// Stand-in for OkGo's cache entry (com.lzy.okgo.cache.CacheEntity, not served).
package com.lzy.okgo.cache;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Headers;

/** One cached answer: key, local expiry, response headers and data; stored as a table row. */
public class CacheEntity<T> implements Serializable {
    public static final String KEY = "key";
    public static final String LOCAL_EXPIRE = "localExpire";
    public static final String HEAD = "head";
    public static final String DATA = "data";

    private String key;
    private long localExpire;
    private transient Headers responseHeaders;
    private T data;
    private boolean isExpire;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getLocalExpire() {
        return localExpire;
    }

    public void setLocalExpire(long localExpire) {
        this.localExpire = localExpire;
    }

    public Headers getResponseHeaders() {
        return responseHeaders;
    }

    public void setResponseHeaders(Headers responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isExpire() {
        return isExpire;
    }

    public void setExpire(boolean expire) {
        isExpire = expire;
    }

    /** DEFAULT mode: expired past the local expiry; otherwise past save time + cacheTime (-1: never). */
    public boolean checkExpire(CacheMode cacheMode, long cacheTime, long baseTime) {
        if (cacheMode == CacheMode.DEFAULT) return getLocalExpire() < baseTime;
        if (cacheTime == -1) return false;
        return getLocalExpire() + cacheTime < baseTime;
    }

    public static <T> ContentValues getContentValues(CacheEntity<T> entity) {
        ContentValues values = new ContentValues();
        values.put(KEY, entity.getKey());
        values.put(LOCAL_EXPIRE, entity.getLocalExpire());
        values.put(HEAD, entity.getResponseHeaders() == null ? null : toBytes(entity.getResponseHeaders().toMultimap()));
        values.put(DATA, toBytes(entity.getData()));
        return values;
    }

    @SuppressWarnings("unchecked")
    public static <T> CacheEntity<T> parseCursorToBean(Cursor cursor) {
        CacheEntity<T> entity = new CacheEntity<>();
        entity.setKey(cursor.getString(cursor.getColumnIndexOrThrow(KEY)));
        entity.setLocalExpire(cursor.getLong(cursor.getColumnIndexOrThrow(LOCAL_EXPIRE)));
        Object head = fromBytes(cursor.getBlob(cursor.getColumnIndexOrThrow(HEAD)));
        if (head instanceof java.util.Map) {
            Headers.Builder b = new Headers.Builder();
            for (java.util.Map.Entry<String, java.util.List<String>> e
                    : ((java.util.Map<String, java.util.List<String>>) head).entrySet()) {
                for (String v : e.getValue()) b.add(e.getKey(), v);
            }
            entity.setResponseHeaders(b.build());
        }
        entity.setData((T) fromBytes(cursor.getBlob(cursor.getColumnIndexOrThrow(DATA))));
        return entity;
    }

    private static byte[] toBytes(Object o) {
        if (o == null) return null;
        try (ByteArrayOutputStream bo = new ByteArrayOutputStream(); ObjectOutputStream oo = new ObjectOutputStream(bo)) {
            oo.writeObject(o);
            oo.flush();
            return bo.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    private static Object fromBytes(byte[] bytes) {
        if (bytes == null) return null;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
