package unnamed;

import java.util.List;

import com.bykv.vk.openvk.TTDrawVfObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;

/** The self-rendered draw ads of a slot: image-sized, unlike the express draw of DrawVfAdRequest. */
class DrawAdLoader extends BaseAdLoader {

    public DrawAdLoader(AdSlotConfig config) {
        super(config);
    }

    @Override
    protected void loadAd() {
        VfSlot slot = AdSlotFactory.create(config)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(config.getWidth() == 0 ? 1080 : config.getWidth(),
                        config.getHeight() == 0 ? 1920 : config.getHeight())
                .setAdCount(3)
                .build();
        vfNative.loadDrawVfList(slot, new TTVfNative.DrawVfListListener() {
            @Override
            public void onError(int code, String msg) {
                if (handlerContext != null) {
                    handlerContext.onError(code, msg);
                }
            }

            @Override
            public void onDrawVfLoad(List<TTDrawVfObject> list) {
            }
        });
    }
}
