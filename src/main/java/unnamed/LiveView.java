package unnamed;

import android.view.View;

/** A live room's preview the live plugin makes: its view, which streams a room, plays and stops. */
public interface LiveView {
    View getView();

    void stream(String liveId);

    void play();

    void stop();

    /** Told when the preview is closed. */
    void setCallback(LiveCallback<Void> callback);
}
