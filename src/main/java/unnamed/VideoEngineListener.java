package unnamed;

import com.ss.ttvideoengine.SARChangeListener;

/** One listener for the engine's playback events and its sample aspect ratio changes. */
interface VideoEngineListener extends com.ss.ttvideoengine.VideoEngineListener, SARChangeListener {
}
