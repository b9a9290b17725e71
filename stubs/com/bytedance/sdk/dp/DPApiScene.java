// Stand-in for the content SDK's DPApiScene: the scene a content API call is made from.
package com.bytedance.sdk.dp;

public enum DPApiScene {
    WINDOW("window"),
    API_STREAM("api_stream");

    private final String scene;

    DPApiScene(String scene) {
        this.scene = scene;
    }

    public String getScene() {
        return scene;
    }
}
