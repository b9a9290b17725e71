package unnamed;

import com.bytedance.sdk.openadsdk.TTFeedAd;

/** A feed ad's video that the draw holder plays itself, passing its play reports to the network. */
class CustomVideoCreative implements AdItem.Creative {
    private final TTFeedAd.CustomizeVideo video;

    CustomVideoCreative(TTFeedAd.CustomizeVideo video) {
        this.video = video;
    }

    @Override
    public String getUrl() {
        return video.getVideoUrl();
    }

    @Override
    public void onStart() {
        video.reportVideoStart();
    }

    @Override
    public void onComplete() {
        video.reportVideoFinish();
    }

    @Override
    public void reportPause(long position) {
        video.reportVideoPause(position);
    }

    @Override
    public void reportResume(long position) {
        video.reportVideoContinue(position);
    }

    @Override
    public void reportStop(long position) {
        video.reportVideoBreak(position);
    }

    @Override
    public void reportError(int code, int extra) {
        video.reportVideoStartError(code, extra);
    }

    @Override
    public void reportErrorAt(long position, int code, int extra) {
        video.reportVideoError(position, code, extra);
    }
}
