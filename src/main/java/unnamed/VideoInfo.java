/*
 * Wraps a video's JSON model with name and scale fields, and exposes the video id, play URLs and
 * first-entry dimensions read from that model. Size, width and height are parsed lazily. Each
 * getter calls parseVideoInfo while its cached value is zero or below and a model is set, and one
 * parse fills all three from video_list.video_1.
 */
package unnamed;

import com.bytedance.sdk.dp.utils.JSON;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VideoInfo {
    private String name;
    private float scale;
    private JSONObject json;
    private long videoSize;
    private int videoWidth;
    private int videoHeight;

    public void setPlayable(boolean playable) {

    }

    public void setProgress(int progress) {

    }

    public void setQuality(String quality) {

    }

    public void setAuthor(String author) {

    }

    public void setUrl(String videoUrl) {

    }

    public void setCoverUrl(String coverUrl) {

    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    /**
     * Reads size, vwidth and vheight from video_list.video_1, each defaulting to 0. A missing list
     * or entry leaves the fields as they were, and any exception is swallowed.
     */
    private void parseVideoInfo() {
        if (json == null) {
            return;
        }
        try {
            JSONObject videoList = JSON.getJsonObject(json, "video_list");
            if (videoList != null) {
                JSONObject video1 = JSON.getJsonObject(videoList, "video_1");
                if (video1 != null) {
                    this.videoSize = JSON.getLong(video1, "size", 0);
                    this.videoWidth = JSON.getInt(video1, "vwidth", 0);
                    this.videoHeight = JSON.getInt(video1, "vheight", 0);
                }
            }
        } catch (Throwable e) {
            //ignore
        }
    }

    /**
     * A model without these values is parsed again on every call, because the value stays 0. For
     * example, with vwidth 720 in video_1, the first getVideoWidth parses and returns 720, and
     * later calls return the cached field.
     */
    public long getVideoSize() {
        if (json != null && videoSize <= 0) {
            parseVideoInfo();
            return videoSize;
        }
        return videoSize;
    }

    public int getVideoWidth() {
        if (json != null && videoWidth <= 0) {
            parseVideoInfo();
            return videoWidth;
        }
        return videoWidth;
    }

    public int getVideoHeight() {
        if (json != null && videoHeight <= 0) {
            parseVideoInfo();
            return videoHeight;
        }
        return videoHeight;
    }

    /**
     * Dimensions already parsed as positive are not cleared here, so they keep the previous
     * model's values.
     */
    public void setJson(JSONObject json) {
        this.json = json;
    }

    /** The video's id in the model, or null. */
    public String getVid() {
        return json == null ? null : JSON.getString(json, "video_id", null);
    }

    /** The play urls of the model's video_list entries, or null without a list. */
    public List<String> getUrlList() {
        // Collects main_url from every video_list entry in the JSONObject's key order and skips
        // entries without one; a list with no URLs gives an empty list rather than null.
        JSONObject videoList = json == null ? null : JSON.getJsonObject(json, "video_list");
        if (videoList == null) {
            return null;
        }
        List<String> urls = new ArrayList<>();
        for (Iterator<String> keys = videoList.keys(); keys.hasNext(); ) {
            String url = JSON.getString(JSON.getJsonObject(videoList, keys.next()), "main_url", null);
            if (url != null) {
                urls.add(url);
            }
        }
        return urls;
    }

    public JSONObject getJson() {
        return json;
    }
}
