/*
 * Abstract video player contract whose subclasses implement the data source, surface, playback
 * control, volume, size, position, seeking, speed and buffering. The base class keeps the model
 * passed to setVideoModel. At construction it creates a u140d on the main Looper and passes this
 * instance as the u140d.uca6 callback.
 */
package unnamed;

import android.os.Looper;
import android.view.Surface;

import com.bytedance.sdk.dp.host.vod.u1c10;
import com.bytedance.sdk.dp.utils.u140d;

import java.util.Map;

public abstract class VideoPlayerBase implements u140d.uca6 {
    protected u1c10 videoModel;

    /**
     * Created as the object is built, with Looper.getMainLooper(), so it is tied to the main
     * thread whichever thread constructs the player.
     */
    protected u140d mainHandler = new u140d(Looper.getMainLooper(), this);


    public abstract void setPlayerListener(VideoInfo videoInfo);

    public void setVideoModel(u1c10 videoModel) {
        this.videoModel = videoModel;
    }

    public abstract void setDataSource(String url, Map<String, String> headers);

    public abstract void setSurface(Surface surface);

    public abstract void prepare();

    public abstract void play();

    public abstract void pause();

    public abstract void stop();

    public abstract boolean isPlaying();

    /**
     * The right channel volume comes first in the parameter list, then the left.
     */
    public abstract void setVolume(float rightVolume, float leftVolume);

    public abstract void setMuted(boolean isMuted);

    public abstract int getVideoWidth();

    public abstract int getVideoHeight();

    public abstract long getDuration();

    public abstract long getCurrentPosition();

    public abstract void seekTo(long position);

    public abstract void setSpeed(float speed);

    public abstract float getSpeed();

    public abstract long getBufferedPosition();
}
