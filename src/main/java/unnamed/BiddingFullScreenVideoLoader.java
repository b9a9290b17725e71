package unnamed;

import com.bykv.vk.openvk.VfSlot;

/** The full-screen video of a slot won by a server-side bid: the page's builder names the bid. */
class BiddingFullScreenVideoLoader extends FullScreenVideoLoader {

    public BiddingFullScreenVideoLoader(AdSlotConfig config) {
        super(config);
    }

    @Override
    protected VfSlot.Builder buildSlot() {
        return super.buildSlot().withBid(builder == null ? null : builder.name);
    }
}
