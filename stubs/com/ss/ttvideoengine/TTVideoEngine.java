// Stand-in for TTVideoEngine: a player engine that keeps state and position on a clock (no decoding).
package com.ss.ttvideoengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.model.VideoModel;

/**
 * play() reports prepare, prepared, render start and the playing state; the position runs with the clock at the
 * playback speed; at the end of the duration (from the video model, when it gives one) it reports completion, or
 * starts again when looping.
 */
public class TTVideoEngine {
    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ERROR = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoEngineListener listener;
    private SARChangeListener sarListener;
    private PlaybackParams params = new PlaybackParams();
    private Object source;
    private boolean looping;
    private boolean prepared;
    private int state = PLAYBACK_STATE_STOPPED;
    private long positionMs;
    private long startedAt;
    private long durationMs;
    private long watchedMs;
    private float volume = 1f;

    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            if (state != PLAYBACK_STATE_PLAYING || durationMs <= 0) return;
            long now = position();
            if (now < durationMs) {
                handler.postDelayed(this, Math.max(10, durationMs - now));
                return;
            }
            watchedMs += durationMs - positionMs;
            if (looping) {
                positionMs = 0;
                startedAt = SystemClock.elapsedRealtime();
                handler.postDelayed(this, (long) (durationMs / Math.max(0.1f, params.getSpeed())));
            } else {
                positionMs = durationMs;
                setState(PLAYBACK_STATE_STOPPED);
                if (listener != null) listener.onCompletion(TTVideoEngine.this);
            }
        }
    };

    public TTVideoEngine(Context context, int type) {
    }

    public static String getEngineVersion() {
        return "1.0.0-standin";
    }

    public void setListener(VideoEngineListener listener) { this.listener = listener; }
    public void setSARChangeListener(SARChangeListener listener) { this.sarListener = listener; }
    public void setPlaybackParams(PlaybackParams params) { this.params = params == null ? new PlaybackParams() : params; }
    public void setLooping(boolean looping) { this.looping = looping; }
    public void setSurface(Surface surface) { }
    public void setIsMute(boolean mute) { }
    public float getMaxVolume() { return 1f; }
    public void setVolume(float left, float right) { volume = Math.max(left, right); }

    public void setVideoModel(VideoModel model) {
        source = model;
        prepared = false;
        positionMs = 0;
        durationMs = model == null ? 0 : (long) (model.getVideoRefDuration() * 1000);
    }

    /** Plays a URL (through the data loader, keyed by the file hash). */
    public void setDirectUrlUseDataLoader(String url, String key) {
        source = url;
        prepared = false;
        positionMs = 0;
        durationMs = 0;
    }

    private long position() {
        if (state != PLAYBACK_STATE_PLAYING) return positionMs;
        long p = positionMs + (long) ((SystemClock.elapsedRealtime() - startedAt) * params.getSpeed());
        return durationMs > 0 ? Math.min(p, durationMs) : p;
    }

    private void setState(int s) {
        if (state == s) return;
        state = s;
        if (listener != null) listener.onPlaybackStateChanged(this, s);
    }

    public void play() {
        if (source == null || state == PLAYBACK_STATE_PLAYING) return;
        if (!prepared) {
            prepared = true;
            if (listener != null) {
                listener.onPrepare(this);
                listener.onPrepared(this);
                listener.onLoadStateChanged(this, 1);
            }
            if (sarListener != null) sarListener.onSARChanged(1, 1);
        }
        startedAt = SystemClock.elapsedRealtime();
        setState(PLAYBACK_STATE_PLAYING);
        if (listener != null) listener.onRenderStart(this);
        if (durationMs > 0) handler.postDelayed(end, (long) ((durationMs - positionMs) / Math.max(0.1f, params.getSpeed())));
    }

    public void pause() {
        if (state != PLAYBACK_STATE_PLAYING) return;
        long now = position();
        watchedMs += now - positionMs;
        positionMs = now;
        handler.removeCallbacks(end);
        setState(PLAYBACK_STATE_PAUSED);
    }

    public void releaseAsync() {
        handler.removeCallbacks(end);
        if (state == PLAYBACK_STATE_PLAYING) pause();
        source = null;
        listener = null;
        sarListener = null;
    }

    public void seekTo(int ms, SeekCompletionListener callback) {
        boolean playing = state == PLAYBACK_STATE_PLAYING;
        if (playing) pause();
        positionMs = Math.max(0, durationMs > 0 ? Math.min(ms, durationMs) : ms);
        if (playing) play();
        if (callback != null) callback.onCompletion(true);
    }

    public int getPlaybackState() { return state; }
    public int getDuration() { return (int) durationMs; }
    public int getCurrentPlaybackTime() { return (int) position(); }
    public int getWatchedDuration() { return (int) (watchedMs + (state == PLAYBACK_STATE_PLAYING ? position() - positionMs : 0)); }
    /** Nothing is downloaded: a set source counts as fully loaded. */
    public int getLoadedProgress() { return source == null ? 0 : 100; }
    public int getVideoWidth() { return 0; }
    public int getVideoHeight() { return 0; }
}
