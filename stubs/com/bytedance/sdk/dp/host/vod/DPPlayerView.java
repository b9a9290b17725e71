// Stand-in for the content SDK's vod.DPPlayerView: a player view over the app's video player (VideoEngineFactory); it draws no picture.
package com.bytedance.sdk.dp.host.vod;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;

import unnamed.VideoEngineFactory;
import unnamed.VideoInfo;
import unnamed.VideoPlayerBase;

/**
 * The source (a URL or the feed's video model) goes to the player when it is set and again after a reset; start()
 * hands the player no surface (there is no picture) and plays. The player's events reach the view's listener:
 * prepared and ready, start and render start, progress, completion (or a new start when looping) and errors.
 */
public class DPPlayerView extends FrameLayout {
    private final VideoPlayerBase player;
    private PlayerCallback listener;
    private Object source;
    private boolean loaded;
    private boolean looping;
    private long lastPosition;
    private long watched;

    public DPPlayerView(Context context) {
        this(context, null);
    }

    public DPPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = VideoEngineFactory.createPlayer(context);
        player.setVideoModel(new u1c10() {
            @Override
            public void onPrepared() {
                if (listener != null) {
                    listener.onPrepared();
                    listener.onReady();
                }
            }

            @Override
            public void onRenderStart() {
                if (listener != null) {
                    listener.onStart();
                    listener.onRenderStart();
                }
            }

            @Override
            public void onProgressUpdate(long position) {
                if (position > lastPosition) watched += position - lastPosition;
                lastPosition = position;
                if (listener != null) listener.onProgress(position);
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {
                if (listener != null) listener.onVideoSizeChanged(width, height);
            }

            @Override
            public void onCompletion() {
                if (looping) {
                    seekTo(0L);
                    start();
                } else if (listener != null) {
                    listener.onCompletion();
                    listener.onComplete();
                }
            }

            @Override
            public void onError(int code, String msg, Object extra) {
                if (listener != null) listener.onError(code, msg, null);
            }
        });
    }

    public void setVideoListener(PlayerCallback listener) { this.listener = listener; }
    public void setLooping(boolean looping) { this.looping = looping; }

    /** The video to play: a URL or the feed's video model. */
    public void setUrl(Object source) {
        this.source = source;
        loaded = false;
        lastPosition = 0;
    }

    public void setVideoUrl(String url, String key) { setUrl(url); }

    public void start() {
        if (source == null || isPlaying()) return;
        if (!loaded) {
            loaded = true;
            if (source instanceof VideoInfo) player.setPlayerListener((VideoInfo) source);
            else player.setDataSource(String.valueOf(source), new HashMap<>());
        }
        player.prepare();
        player.setSurface(null);
        player.play();
    }

    public void play() { start(); }

    public void pause() { player.pause(); }

    public void pausePlayer() { pause(); }

    public void togglePlay() { if (isPlaying()) pause(); else start(); }
    public void togglePlayback() { togglePlay(); }

    public void stop() {
        pause();
        seekTo(0L);
    }

    /** Stops the player; the next start() gives it the source again. */
    public void reset() {
        player.stop();
        loaded = false;
        lastPosition = 0;
        watched = 0;
    }

    public void clearState() { reset(); }

    public void release() {
        reset();
        source = null;
        listener = null;
    }

    public void destroy() { release(); }

    public boolean isPlaying() { return player.isPlaying(); }

    public long getCurrentPosition() { return player.getCurrentPosition(); }

    public long getDuration() { return player.getDuration(); }

    /** Time played so far, in ms. */
    public long getWatchedDuration() { return watched; }

    /** Nothing is downloaded: all of a set video counts as buffered. */
    public int getBufferedPercentage() { return source == null ? 0 : 100; }

    public void seekTo(long ms) {
        lastPosition = ms;
        player.seekTo(ms);
    }

    public void seekTo(int ms) { seekTo((long) ms); }
}
