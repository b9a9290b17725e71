/*
 * Requests feed ads for the configured code id through the ttObNative instance and config
 * inherited from BaseObAdLoader, sizing images from config or a default.
 */
package unnamed;

import java.util.List;

import com.ttshell.sdk.api.TTFeedOb;
import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.model.TTObSlot;

class FeedObPresenter extends BaseObAdLoader {
    public FeedObPresenter(AdSlotConfig config) {
        super(config);
    }

    @Override
    protected void loadAd() {
        // Falls back to 375x211 only when both values are 0; if either is set, both come from
        // config, so width 300 with height 0 gives 300x0.
        int w = 375, h = 211;
        if (config.getWidth() != 0 || config.getHeight() != 0) {
            w = config.getWidth();
            h = config.getHeight();
        }

        // Asks for three ads with deep links allowed.
        TTObSlot slot = new TTObSlot.Builder()
                .setCodeId(config.getCodeId()) //广告位id
                .setSupportDeepLink(true)
                // 期望信息流视频播放的图片宽高
                .setImageAcceptedSize(w, h)
                .setObCount(3)
                .build();

        ttObNative.loadFeedOb(slot, new TTObNative.FeedObListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFeedObLoad(List<TTFeedOb> list) {

            }
        });
    }
}
