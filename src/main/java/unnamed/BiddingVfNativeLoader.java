package unnamed;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.VfSlot;

/** The self-rendered native ads of a slot won by a server-side bid: the page's builder names the bid. */
class BiddingVfNativeLoader extends BaseAdLoader {

    public BiddingVfNativeLoader(AdSlotConfig config) {
        super(config);
    }

    @Override
    protected void loadAd() {
        VfSlot slot = AdSlotFactory.create(config)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(config.getWidth() == 0 ? 375 : config.getWidth(),
                        config.getHeight() == 0 ? 211 : config.getHeight())
                .setAdCount(3)
                .withBid(builder == null ? null : builder.name)
                .build();
        vfNative.loadVfList(slot, new TTVfNative.VfListListener() {
            @Override
            public void onError(int code, String msg) {
                if (handlerContext != null) {
                    handlerContext.onError(code, msg);
                }
            }
        });
    }
}
