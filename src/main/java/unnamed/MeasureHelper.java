/*
 * Sizes a video view from the measure specs and the size set by setVideoSize, and picks its
 * FrameLayout gravity. Both measure and adjustLayoutParams compare div, the ratio of sh to sw read
 * through u915 on each call, with the video's orientation, and both consult isFullScreen.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;

public class MeasureHelper {

    private int videoWidth;
    private int videoHeight;

    public void setVideoSize(int w, int h) {
        videoWidth = w;
        videoHeight = h;
    }

    /**
     * True when u13ef.Ặ() is true, or when the two u1bc1 values read as w and h are exactly 1920
     * and 1080.
     */
    public static boolean isFullScreen() {
        int h = com.bytedance.sdk.dp.proguard.ac.u1bc1.ભ;
        int w = com.bytedance.sdk.dp.proguard.ac.u1bc1.ੳ;
        boolean v = false;
        if (com.bytedance.sdk.dp.utils.u13ef.Ặ()){
            v = true;
        }
        if (w == 1920 && h == 1080) {
            v = true;
        }
        return v;
    }

    public int[] measure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        int sw = com.bytedance.sdk.dp.utils.u915.₰(InnerManager.getContext());
        int sh = com.bytedance.sdk.dp.utils.u915.ష(InnerManager.getContext());
        float div = (float) sh / (float) sw;
        // With no positive video size, the default sizes from the specs are returned unchanged.
        if (videoWidth > 0 && videoHeight > 0) {
            if (videoWidth >= videoHeight) {
                LG.d("MeasureHelper", "videoWidth>videoHeight: " + videoWidth + "," + videoHeight);
                // Wide or square video: when div is under 1 the width follows the height,
                // otherwise the height follows the width. Both keep the video's aspect ratio and
                // truncate to int.
                if (div < 1) {
                    width = ((Float) (height / (float) videoHeight * videoWidth)).intValue();
                } else {
                    float f = width / (float) videoWidth;
                    height = ((Float) (f * videoHeight)).intValue();
                }
            } else {
                if (div < 2 || !FeedConfig.getInstance().isFullscreen()) {
                    LG.d("MeasureHelper", "screen<2: " + sw + "," + sh);
                    if (div < 1) {
                        width = ((Float) (height / (float) videoHeight * videoWidth)).intValue();
                    } else {
                        // Example: a 720x1280 video with width 1080, height 1920 and div near 1.78
                        // gives width1 1079 and height1 1280*1079/720 - 1 = 1917. That is under
                        // 1920, so unless isFullScreen holds, the width becomes 1079*1920/1917 =
                        // 1080 and the result is 1080x1920.
                        int width1 = width - 1;
                        int height1 = (videoHeight * width1 / videoWidth) - 1;
                        if (height1 < height && !isFullScreen()) {
                            width = (width1 * height) / height1;
                        } else {
                            width = width1;
                            height = height1;
                        }
                    }
                } else {
                    // Here div is already at least 2 and the config is fullscreen. The ᝥ value is
                    // subtracted from the height before the same fit-or-fill choice as above.
                    if (div >= 2) {
                        int status = com.bytedance.sdk.dp.utils.u915.ᝥ(InnerManager.getContext());
                        LG.d("MeasureHelper", "screen>=2: " + sw + "," + sh + ", bar: " + status);
                        width = width - 1;
                        height = height - status;
                        int height1 = (videoHeight * width / videoWidth) - 1;
                        if (height1 < height) {
                            width = (width * height) / height1;
                        } else {
                            height = height1;
                        }
                    }
                }
            }

        }
        return new int[]{width, height};
    }

    /**
     * Mutates and returns the same FrameLayout params; null returns null and other types pass
     * through. The isFullScreen rule runs last and overrides the div rule.
     */
    public ViewGroup.LayoutParams adjustLayoutParams(ViewGroup.LayoutParams params) {
        if (params == null) {
            return null;
        }
        if (params instanceof FrameLayout.LayoutParams) {
            int sw = com.bytedance.sdk.dp.utils.u915.₰(InnerManager.getContext());
            int sh = com.bytedance.sdk.dp.utils.u915.ష(InnerManager.getContext());
            float div = (float) sh / (float)sw;
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) params;
            lp.gravity = Gravity.CENTER;
            if (div >= 2) {
                if (videoWidth < videoHeight) {
                    lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
                }
            }

            if (isFullScreen()) {
                if (videoWidth > 0 && videoHeight > 0) {
                    if (videoHeight*sw/videoWidth < sh){
                        lp.gravity = Gravity.CENTER;
                    } else {
                        lp.gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP;
                    }
                }
            }
            return lp;
        }
        return params;
    }

}
