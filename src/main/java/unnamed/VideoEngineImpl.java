/*
 * Drives a TTVideoEngine behind the VideoPlayerBase API and reports its events to the inherited
 * videoModel. The constructor creates the engine at 1x speed; setDataSource or setPlayerListener
 * gives it a source, and prepare attaches engineListener, which maps engine states to negative
 * state codes. While playing, a KEY_PROGRESS_UPDATE message loops every 60 ms through mainHandler
 * and handleMessage. Playback state 3 sets playbackStopped, which mutes most callbacks until a
 * render start, a new source or an error clears it. play waits for setSurface by going through
 * playerHandler, and stop clears all pending work and releases the engine asynchronously.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;

import com.bytedance.sdk.dp.host.vod.PlayerFactory;
import com.bytedance.sdk.dp.utils.CryptoUtil;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.SeekCompletionListener;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.utils.Error;

import java.util.Map;

/**
 * TTVideoEngine 播放器实现
 */
class VideoEngineImpl extends VideoPlayerBase {

    private static final String TAG = "TTPlayer";
    /**
     * What value of the progress poll message on mainHandler; each posting is delayed 60 ms.
     */
    private static final int KEY_PROGRESS_UPDATE = 1001;

    private TTVideoEngine engine;
    private PlaybackParams playbackParams;
    /**
     * True between setSurface and stop; decides whether play runs at once or goes through
     * playerHandler.
     */
    private boolean surfaceSet = false;

    /**
     * While true, most listener callbacks return early. onRenderStart, setDataSource,
     * setPlayerListener, onError and onVideoStatusException clear it.
     */
    private boolean playbackStopped = false;
    /**
     * Set from onSARChanged as num/den; -1 means unknown, and only positive values change reported
     * heights.
     */
    private float sarRatio = -1.f;

    private PlayerHandler playerHandler;

    VideoEngineImpl(Context context) {
        Context appContext = null;
        if (context != null) {
            appContext = context.getApplicationContext();
        } else {
            appContext = InnerManager.getContext();
        }
        playerHandler = new PlayerHandler();
        engine = PlayerFactory.create();
        playbackParams = new PlaybackParams();
        // The speed starts at 1x, so getSpeed has a value before any setSpeed
        // call.
        playbackParams.setSpeed(1.f);
        // Because getSpeed reads playbackParams, it returns 1 until setSpeed is called.
        engine.setPlaybackParams(playbackParams);
    }

    private final VideoEngineListener engineListener = new VideoEngineListener() {

        @Override
        public void onPlaybackStateChanged(TTVideoEngine ttVideoEngine, int playbackState) {
            if (playbackStopped) {
                return;
            }
            LG.d(TAG, "onPlaybackStateChanged: " + playbackState);
            // States without a case, and state 0, keep -40. State 1, which isPlaying also treats
            // as playing, maps to -41 and starts the 60 ms poll. States 2 and 3 stop the poll, and
            // 3 also sets playbackStopped.
            int state = -40;
            switch (playbackState) {
                case 0:
                    mainHandler.removeMessages(KEY_PROGRESS_UPDATE);
                    break;
                case 1:
                    state = -41;
                    mainHandler.sendEmptyMessageDelayed(KEY_PROGRESS_UPDATE, 60L);
                    break;
                case 2:
                    state = -42;
                    mainHandler.removeMessages(KEY_PROGRESS_UPDATE);
                    break;
                case 3:
                    playbackStopped = true;
                    state = -43;
                    mainHandler.removeMessages(KEY_PROGRESS_UPDATE);
                    break;
            }
            if (videoModel != null) {
                videoModel.onStateChanged(state, 0);
            }
        }

        @Override
        public void onError(Error error) {
            LG.d(TAG, "onError: " + error.toString());
            // Clearing the flag lets later callbacks reach videoModel again after an error.
            playbackStopped = false;
            if (videoModel != null) {
                videoModel.onError(error.code, error.toString(), null);
            }
        }

        @Override
        public void onVideoSizeChanged(TTVideoEngine ttVideoEngine, int width, int height) {
            if (playbackStopped) {
                return;
            }
            LG.d(TAG, "onVideoSizeChanged: " + width + ", " + height);
            if (sarRatio > 0) {
                // For example, 1920x1080 with a SAR of 4:3 gives a ratio of 1.333, so the reported
                // height is round(1080 / 1.333) = 810.
                height = Math.round(height / sarRatio);
                LG.d(TAG, "onVideoSizeChanged2: " + width + ", " + height);
            }
            if (videoModel != null) {
                videoModel.onVideoSizeChanged(width, height);
            }
        }

        @Override
        public void onSARChanged(int sarNum, int sarDen) {
            LG.d(TAG, "onSARChanged: " + sarNum + "， " + sarDen);
            try {
                // A zero denominator falls back to -1 instead of dividing.
                sarRatio = sarDen != 0 ? (float) sarNum / sarDen : -1.f;
            } catch (Throwable e) {
                sarRatio = -1.f;
            }
        }

        @Override
        public void onLoadStateChanged(TTVideoEngine ttVideoEngine, int loadState) {
            if (playbackStopped) {
                return;
            }
            LG.d(TAG, "onLoadStateChanged: " + loadState);
            if (videoModel != null) {
                int state;
                switch (loadState) {
                    case 1:
                        state = -31;
                        break;
                    case 2:
                        state = -32;
                        break;
                    case 3:
                        state = -33;
                        break;
                    // The default label sits with case 0, so unknown load states also map to -30.
                    default:
                    case 0:
                        state = -30;
                        break;
                }
                videoModel.onStateChanged(state, 0);
            }
        }

        @Override
        public void onPrepare(TTVideoEngine ttVideoEngine) {
            if (playbackStopped) {
                return;
            }
            LG.d(TAG, "onPrepare");
        }

        @Override
        public void onPrepared(TTVideoEngine ttVideoEngine) {
            if (playbackStopped) {
                return;
            }
            LG.d(TAG, "onPrepared");
            if (videoModel != null) {
                videoModel.onPrepared();
                // The size read from the engine here is reported without the SAR adjustment that
                // onVideoSizeChanged applies.
                videoModel.onVideoSizeChanged(ttVideoEngine.getVideoWidth(), ttVideoEngine.getVideoHeight());
            }
        }

        @Override
        public void onRenderStart(TTVideoEngine ttVideoEngine) {
            // The first render after a stop clears the flag and restarts the poll without calling
            // onRenderStart. A normal render does both.
            if (playbackStopped) {
                playbackStopped = false;
                mainHandler.sendEmptyMessageDelayed(KEY_PROGRESS_UPDATE, 60L);
            } else {
                LG.d(TAG, "onRenderStart");
                mainHandler.sendEmptyMessageDelayed(KEY_PROGRESS_UPDATE, 60L);
                if (videoModel != null) {
                    videoModel.onRenderStart();
                }
            }
        }

        @Override
        public void onCompletion(TTVideoEngine ttVideoEngine) {
            if (playbackStopped) {
                return;
            }
            LG.d(TAG, "onCompletion");
            if (videoModel != null) {
                videoModel.onCompletion();
            }
        }

        @Override
        public void onBufferingUpdate(TTVideoEngine ttVideoEngine, int percent) {
            if (playbackStopped) {
                return;
            }
            LG.d(TAG, "onBufferingUpdate: " + percent);
        }

        @Override
        public void onStreamChanged(TTVideoEngine ttVideoEngine, int type) {
            if (playbackStopped) {
                return;
            }
            LG.d(TAG, "onStreamChanged: " + type);
        }

        @Override
        public void onVideoStatusException(int status) {
            LG.d(TAG, "onVideoStatusException: " + status);
            playbackStopped = false;
            if (videoModel != null) {
                videoModel.onError(
                        status, "video status error", null);
            }
        }
    };

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == KEY_PROGRESS_UPDATE) {
            if (videoModel != null) {
                // Reports getBufferedPosition, which returns the current playback time, then
                // reschedules itself. The loop continues until removeMessages or
                // removeCallbacksAndMessages cancels it.
                videoModel.onProgressUpdate(getBufferedPosition());
            }
            mainHandler.sendEmptyMessageDelayed(KEY_PROGRESS_UPDATE, 60L);
        }
    }

    @Override
    public long getCurrentPosition() {
        if (engine != null) {
            return engine.getCurrentPlaybackTime();
        }
        return 0;
    }

    @Override
    public void setMuted(boolean muted) {
        if (engine != null) {
            engine.setIsMute(muted);
        }
    }

    private Runnable playTask = new Runnable() {
        @Override
        public void run() {
            // The poll is scheduled before play, and errors from engine.play are swallowed, so
            // polling starts even when play fails.
            mainHandler.sendEmptyMessageDelayed(
                    KEY_PROGRESS_UPDATE, 60L);
            if (engine != null) {
                try {
                    engine.play();
                } catch (Throwable e) {
                    // ignore
                }
            }
        }
    };

    @Override
    public void play() {
        // With a surface, the task runs right away. Otherwise playerHandler is reset and the task
        // is posted to it; setSurface calls resume on that handler.
        if (surfaceSet) {
            playTask.run();
        } else {
            if (playerHandler != null) {
                playerHandler.reset();
                playerHandler.post(playTask);
            }
        }
    }

    @Override
    public void pause() {
        // The poll always stops, but the engine is paused only in state 1.
        mainHandler.removeMessages(KEY_PROGRESS_UPDATE);
        if (engine != null
                && engine.getPlaybackState() == 1) {
            try {
                engine.pause();
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        playbackStopped = false;
        if (engine != null) {
            // headers must not be null. An absent or empty file_hash is computed from the path by
            // CryptoUtil.
            String fileHash = headers.get("file_hash");
            if (TextUtils.isEmpty(fileHash)) {
                fileHash = CryptoUtil.getFileHash(path);
            }
            engine.setDirectUrlUseDataLoader(path, fileHash);
        }
    }

    @Override
    public void prepare() {
        if (engine != null) {
            // The same listener object serves both registrations; without this call no engine
            // event reaches videoModel.
            engine.setListener(engineListener);
            engine.setSARChangeListener(engineListener);
        }
    }

    @Override
    public void seekTo(long position) {
        if (engine != null) {
            // The position is narrowed to an int, and the seek result is ignored.
            engine.seekTo(Long.valueOf(position).intValue(), new SeekCompletionListener() {
                @Override
                public void onCompletion(boolean success) {
                }
            });
        }
    }

    @Override
    public int getVideoWidth() {
        if (engine != null) {
            return engine.getVideoWidth();
        }
        return 0;
    }

    @Override
    public void stop() {
        // Clears the surface flag, resets playerHandler and drops every mainHandler message before
        // the async release, so no queued play or poll runs afterwards.
        surfaceSet = false;
        if (playerHandler != null) {
            playerHandler.reset();
        }
        mainHandler.removeCallbacksAndMessages(null);
        if (engine != null) {
            try {
                engine.releaseAsync();
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    @Override
    public void setPlayerListener(VideoInfo videoInfo) {
        playbackStopped = false;
        if (engine != null) {
            try {
                // This local variable shadows the inherited videoModel field, which is left
                // unchanged. Conversion or engine errors are logged and ignored.
                VideoModel videoModel = PlayerFactory.toVideoModel(videoInfo);
                engine.setVideoModel(videoModel);
            } catch (Throwable e) {
                LG.e(TAG, "setDataSource1", e);
            }
        }
    }

    @Override
    public boolean isPlaying() {
        return engine != null && engine.getPlaybackState() == 1;
    }

    @Override
    public long getDuration() {
        if (engine != null) {
            return engine.getDuration();
        }
        return 0;
    }

    @Override
    public int getVideoHeight() {
        int height = 0;
        if (engine != null) {
            height = engine.getVideoHeight();
        }
        return height;
    }

    @Override
    public void setSurface(Surface surface) {
        surfaceSet = true;
        if (engine != null) {
            engine.setSurface(surface);
        }
        if (playerHandler != null) {
            playerHandler.resume();
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (engine != null) {
            // Inputs scale the engine's maximum; for example, 0.5 with a maximum of 15 sets 7.5.
            float maxVolume = engine.getMaxVolume();
            engine.setVolume(maxVolume * leftVolume, maxVolume * rightVolume);
        }
    }

    @Override
    public long getBufferedPosition() {
        if (engine != null) {
            return engine.getCurrentPlaybackTime();
        }
        return 0;
    }

    @Override
    public float getSpeed() {
        return playbackParams.getSpeed();
    }

    @Override
    public void setSpeed(float playbackSpeed) {
        // Without an engine, the stored speed is not changed either, so getSpeed keeps its old
        // value.
        if (engine != null) {
            playbackParams.setSpeed(playbackSpeed);
            engine.setPlaybackParams(playbackParams);
        }
    }
}
