/*
 * Creates players backed by VideoEngineImpl and reports the version of the underlying
 * TTVideoEngine.
 */
package unnamed;

import android.content.Context;

import com.ss.ttvideoengine.TTVideoEngine;

/**
 * 播放实例化工具类
 */
public class VideoEngineFactory {
    public static VideoPlayerBase createPlayer(Context context) {
        return new VideoEngineImpl(context);
    }

    public static String getVersion() {
        return TTVideoEngine.getEngineVersion();
    }
}
