// Stand-in for Pangle's com.bytedance.sdk.openadsdk.TTFeedAd (ad SDK not rebuilt).
package com.bytedance.sdk.openadsdk;

/** A feed ad, possibly a video. */
public interface TTFeedAd extends TTNativeAd {
    TTImage getVideoCoverImage();

    double getVideoDuration();

    CustomizeVideo getCustomVideo();

    void setVideoAdListener(VideoAdListener listener);

    /** A video the app plays itself, reporting its play back to the network. */
    interface CustomizeVideo {
        String getVideoUrl();

        void reportVideoStart();

        void reportVideoPause(long position);

        void reportVideoContinue(long position);

        void reportVideoFinish();

        void reportVideoBreak(long position);

        void reportVideoStartError(int code, int extra);

        void reportVideoError(long position, int code, int extra);
    }

    interface VideoAdListener {
        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoError(int what, int extra);

        void onVideoLoad(TTFeedAd ad);
    }
}
