// Stand-in for the content SDK's vod.PlayerFactory: makes the video engine and turns the tree's VideoInfo into its model.
package com.bytedance.sdk.dp.host.vod;

import com.bytedance.sdk.dp.utils.InnerManager;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoModel;

import org.json.JSONObject;

public final class PlayerFactory {
    private PlayerFactory() {
    }

    public static TTVideoEngine create() {
        return new TTVideoEngine(InnerManager.getContext(), 0);
    }

    /** The video model of a VideoInfo (its play JSON, read through getJson()). */
    public static VideoModel toVideoModel(Object videoInfo) throws Exception {
        VideoModel model = new VideoModel();
        Object json = videoInfo == null ? null : videoInfo.getClass().getMethod("getJson").invoke(videoInfo);
        model.extractFields(json instanceof JSONObject ? (JSONObject) json : new JSONObject());
        return model;
    }
}
