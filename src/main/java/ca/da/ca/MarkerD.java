/*
 * Callback contract for named events, delivered either as JSON or as tracking fields.
 */
package ca.da.ca;

/**
 * 标记接口
 */
public interface MarkerD {
    void onEvent(String eventName, org.json.JSONObject jsonObject);

    void onTrack(String eventName, String ev, String videoId, long userId, long materialId, String metaExtra);
}
