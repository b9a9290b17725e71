/*
 * Requests a list of ads for the configured code id using the vfNative instance and config
 * inherited from BaseAdLoader.
 */
package unnamed;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;

class VideoBannerPresenter extends BaseAdLoader {
    public VideoBannerPresenter(AdSlotConfig config) {
        super(config);
    }

    @Override
    protected void loadAd() {
        // Defaults to 375x211 only when both config values are 0; otherwise both are taken as set,
        // even if one is 0.
        int w = 375, h = 211;
        if (config.getWidth() != 0 || config.getHeight() != 0) {
            w = config.getWidth();
            h = config.getHeight();
        }

        // Starts from the builder that AdSlotFactory makes from config, then sets code id, deep
        // link support, image size and a count of three.
        VfSlot slot = AdSlotFactory.create(config)
                .setCodeId(config.getCodeId()) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(w, h)
                .setAdCount(3)
                .build();

        vfNative.loadVfList(slot, new TTVfNative.VfListListener() {

        });
    }
}
