/*
 * Resolves the scene for a single video card and hands the card type, params and scene to a new
 * presenter, which loads the card and reports to the callback.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

public class VideoCardLoader {
    private String scene;

    private VideoCardLoader() {
    }

    public static VideoCardLoader create() {
        return new VideoCardLoader();
    }

    public void load(DPWidgetVideoSingleCardParams params, IDPWidgetFactory.Callback callback, int cardType) {
        String scene = params == null ? "" : params.mScene;
        this.scene = SceneConverter.convert(scene);
        // Null params, or a scene that SceneConverter maps to empty, falls back to the default
        // scene.
        if (TextUtils.isEmpty(this.scene)) {
            this.scene = "open_sv_daoliu_card";
        }
        VideoSingleCardPresenter videoSingleCardPresenter = new VideoSingleCardPresenter();
        videoSingleCardPresenter.bind(cardType, params, this.scene);
        videoSingleCardPresenter.load(callback);
    }
}
