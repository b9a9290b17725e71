// Stand-in for TTVideoEngine's model.VideoModel: a video's play info (its URLs and duration) from a JSON answer.
package com.ss.ttvideoengine.model;

import org.json.JSONObject;

public class VideoModel {
    private JSONObject json;

    public void extractFields(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }

    /** Duration in seconds, when the JSON gives it ("video_duration" or "duration"). */
    public double getVideoRefDuration() {
        if (json == null) return 0;
        return json.optDouble("video_duration", json.optDouble("duration", 0));
    }
}
