// Stand-in for the content SDK's vod.DPPlayerView: a player view that keeps play state and position on a clock (no decoding).
package com.bytedance.sdk.dp.host.vod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The source (a URL or the feed's video model) is kept; start() runs the clock and reports prepared, start and
 * render start, then progress every 500 ms; at the end of the duration (when the source gives one) it reports
 * completion, or starts again when looping.
 */
public class DPPlayerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerCallback listener;
    private Object source;
    private boolean looping;
    private boolean playing;
    private boolean prepared;
    private long position;
    private long startedAt;
    private long duration;
    private long watched;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            long pos = getCurrentPosition();
            if (duration > 0 && pos >= duration) {
                watched += duration - position;
                if (looping) {
                    position = 0;
                    startedAt = SystemClock.elapsedRealtime();
                } else {
                    playing = false;
                    position = duration;
                    if (listener != null) {
                        listener.onCompletion();
                        listener.onComplete();
                    }
                    return;
                }
            }
            if (listener != null) listener.onProgress(getCurrentPosition());
            handler.postDelayed(this, 500);
        }
    };

    public DPPlayerView(Context context) {
        this(context, null);
    }

    public DPPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoListener(PlayerCallback listener) { this.listener = listener; }
    public void setLooping(boolean looping) { this.looping = looping; }

    /** The video to play: a URL or the feed's video model; its duration is read when it offers one (seconds). */
    public void setUrl(Object source) {
        this.source = source;
        this.prepared = false;
        this.position = 0;
        this.duration = durationOf(source);
    }

    public void setVideoUrl(String url, String key) { setUrl(url); }

    private static long durationOf(Object source) {
        if (source == null || source instanceof String) return 0;
        for (String getter : new String[]{"getVideoDuration", "getDuration"}) {
            try {
                Object v = source.getClass().getMethod(getter).invoke(source);
                if (v instanceof Number) return (long) (((Number) v).doubleValue() * 1000);
            } catch (Exception ignored) {
            }
        }
        return 0;
    }

    public void start() {
        if (source == null || playing) return;
        if (!prepared) {
            prepared = true;
            if (listener != null) {
                listener.onPrepared();
                listener.onReady();
            }
        }
        playing = true;
        startedAt = SystemClock.elapsedRealtime();
        if (listener != null) {
            listener.onStart();
            listener.onRenderStart();
        }
        handler.postDelayed(tick, 500);
    }

    public void play() { start(); }

    public void pause() {
        if (!playing) return;
        long now = getCurrentPosition();
        watched += now - position;
        position = now;
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void pausePlayer() { pause(); }

    public void togglePlay() { if (playing) pause(); else start(); }
    public void togglePlayback() { togglePlay(); }

    public void stop() {
        pause();
        position = 0;
    }

    public void reset() {
        stop();
        prepared = false;
        watched = 0;
    }

    public void clearState() { reset(); }

    public void release() {
        reset();
        source = null;
        listener = null;
    }

    public void destroy() { release(); }

    public boolean isPlaying() { return playing; }

    public long getCurrentPosition() {
        long pos = playing ? position + SystemClock.elapsedRealtime() - startedAt : position;
        return duration > 0 ? Math.min(pos, duration) : pos;
    }

    public long getDuration() { return duration; }

    /** Time played so far, in ms. */
    public long getWatchedDuration() {
        return watched + (playing ? getCurrentPosition() - position : 0);
    }

    /** The clock has no buffering: all of the video counts as buffered. */
    public int getBufferedPercentage() { return source == null ? 0 : 100; }

    public void seekTo(long ms) {
        boolean was = playing;
        if (was) pause();
        position = Math.max(0, duration > 0 ? Math.min(ms, duration) : ms);
        if (was) start();
    }

    public void seekTo(int ms) { seekTo((long) ms); }
}
